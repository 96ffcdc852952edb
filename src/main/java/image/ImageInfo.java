/*
 * Wraps an image's encoded bytes and fills in width, height and rotation from them lazily. These
 * fields read 0 until ensureParsed runs, which decodes only the header bounds and the EXIF
 * orientation. Parsing happens only once.
 */
package image;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * An encoded image. Its size and rotation are read from its bytes on the first ensureParsed call.
 */
public class ImageInfo {
    public final byte[] bytes;
    public int width;
    public int height;
    // Degrees from the EXIF orientation, 0 where there is none.
    public int rotationAngle;
    private boolean parsed;

    public ImageInfo(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Synchronized together with the parsed flag, so concurrent callers parse at most once; bytes
     * must be non-null, and a failed decode is not retried.
     */
    public synchronized void ensureParsed() {
        if (parsed) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes bounds only, allocating no pixels; bytes BitmapFactory cannot read leave -1 in
        // outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        width = options.outWidth;
        height = options.outHeight;
        try {
            int orientation = new ExifInterface(new ByteArrayInputStream(bytes))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                // Mirrored orientations take the rotation of their pair, so TRANSVERSE gives 90;
                // FLIP_HORIZONTAL falls to 0, and the mirroring itself is never recorded.
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    rotationAngle = 270;
                    break;
                default:
                    rotationAngle = 0;
            }
        } catch (IOException e) {
            // Unreadable EXIF counts as no rotation, so a bad header never stops the size from
            // being used.
            rotationAngle = 0;
        }
        parsed = true;
    }
}
