/*
 * Runs AppUtils' helpers under Robolectric with a real application Context and fixed inputs, then
 * checks exact results. The checks cover drawn path lengths, files on disk, decoded JPEG bytes,
 * recoloured drawables, static ad flags, log output and attribute arrays. File fixtures live in a
 * per-test temporary folder; all other inputs are built in memory.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PathMeasure;
import android.media.ExifInterface;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import buffer.PooledBuffer;

import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.us0;
import com.google.android.gms.internal.ads.wr;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;
import com.ilovefigurinhas.bomdialindas.R;

import elevation.ElevationOverlay;

import image.ImageInfo;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import shape.ElevatedDrawable;
import shape.PathBuilder;

/**
 * NATIVE graphics mode runs real Android graphics code, which the path lengths, JPEG encoding and
 * bounds decoding here depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUtilsTest {
    /**
     * Gives each test a fresh folder, deleted afterwards, for the file and JPEG fixtures.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final AppUtils utils = new AppUtils();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Time 0.5 and amplitude 100 make the corner size 50; one moveTo plus one segment is a single
     * contour, which is all PathMeasure measures here.
     */
    private static float cornerLength(AppUtils treatment) {
        PathBuilder path = new PathBuilder();
        treatment.applyTransform(0.5F, 100.0F, path);
        return new PathMeasure(path, false).getLength();
    }

    @Test
    public void forTypeDrawsCutCornerForOneAndRoundedOtherwise() {
        // A quarter circle of radius 50, about 78.5 long, against a straight cut across 50 by 50.
        assertEquals(Math.PI * 50 / 2, cornerLength(AppUtils.forType(0)), 1);
        // Any type other than 1 gets the rounded corner, as 7 shows; the looser tolerance of 1
        // (against 0.01 for the straight cut) allows for the arc's curve approximation.
        assertEquals(Math.PI * 50 / 2, cornerLength(AppUtils.forType(7)), 1);
        // 50 * sqrt(2), about 70.71: the diagonal from (0, 50) to (50, 0).
        assertEquals(Math.sqrt(2) * 50, cornerLength(AppUtils.forType(1)), 0.01);
        // A plain AppUtils is expected to fail with NullPointerException instead of drawing.
        assertThrows(NullPointerException.class, () -> cornerLength(utils));
    }

    @Test
    public void deleteRecursivelyRemovesNestedTree() throws IOException {
        // Nested folders, a deep file and a top-level file must all go, the root included, and the
        // call must return true.
        File root = temp.newFolder("root");
        new File(root, "a/b").mkdirs();
        new File(root, "a/b/file").createNewFile();
        new File(root, "top").createNewFile();
        assertTrue(AppUtils.deleteRecursively(root));
        assertFalse(root.exists());
    }

    @Test
    public void calculateInSampleSizeRoundsDownToPowerOfTwo() {
        // 4000x3000 into 1000x1000 gives 2, which is below both the width ratio 4 and the height
        // ratio 3.
        assertEquals(2, AppUtils.calculateInSampleSize(4000, 3000, 1000, 1000));
        // An image already smaller than the request keeps sample size 1.
        assertEquals(1, AppUtils.calculateInSampleSize(500, 400, 1000, 1000));
        // A zero third argument throws ArithmeticException rather than returning a size.
        assertThrows(ArithmeticException.class, () -> AppUtils.calculateInSampleSize(100, 100, 0, 100));
    }

    /**
     * Builds real JPEG bytes with a chosen EXIF orientation. compress writes the blank bitmap,
     * saveAttributes rewrites the file with the tag, and ImageInfo receives the final bytes, not
     * the file.
     */
    private ImageInfo jpeg(int width, int height, int orientation) throws IOException {
        File file = temp.newFile();
        Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                .compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(file));
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return new ImageInfo(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void isLargeImageChecksDisplayedSides() throws IOException {
        assertTrue(AppUtils.isLargeImage(jpeg(2000, 1600, ExifInterface.ORIENTATION_NORMAL)));
        // Swapping must keep both sides: a copy of one side would make this 2000x2000.
        ImageInfo rotated = jpeg(2000, 1000, ExifInterface.ORIENTATION_ROTATE_90);
        assertFalse(AppUtils.isLargeImage(rotated));
        // Only ensureParsed sets rotationAngle, so this passes only if isLargeImage parsed the
        // image itself.
        assertEquals(90, rotated.rotationAngle);
        // A null image counts as not large rather than throwing.
        assertFalse(AppUtils.isLargeImage(null));
        // 1536x1536 is the smallest size these checks accept as large; one pixel short on a side
        // fails.
        assertTrue(AppUtils.isLargeDimensions(1536, 1536));
        assertFalse(AppUtils.isLargeDimensions(1536, 1535));
    }

    @Test
    public void syncParentOffsetSumsAncestorElevationWhenOverlayEnabled() {
        FrameLayout outer = new FrameLayout(context);
        FrameLayout inner = new FrameLayout(context);
        View view = new View(context);
        outer.addView(inner);
        inner.addView(view);
        // The two ancestors at 2 and 4 must add up to 6 in the drawable's state.
        outer.setElevation(2);
        inner.setElevation(4);

        ElevatedDrawable enabled = new ElevatedDrawable(Color.WHITE, new ElevationOverlay(true, Color.BLACK));
        AppUtils.syncParentOffset(view, enabled);
        assertEquals(6, enabled.state.parentElevation, 0);
        // Blending white toward black at 6 / 24 = 0.25 gives grey 191, so the colour must have
        // moved off white.
        assertNotEquals(Color.WHITE, enabled.getColor());

        ElevatedDrawable disabled = new ElevatedDrawable(Color.WHITE, new ElevationOverlay(false, Color.BLACK));
        AppUtils.syncParentOffset(view, disabled);
        // With the overlay off, nothing is stored and the fill stays white, so syncParentOffset
        // skips both steps.
        assertEquals(0, disabled.state.parentElevation, 0);
        assertEquals(Color.WHITE, disabled.getColor());
    }

    @Test
    public void updateAdDebugLoggingNeedsFlagAndDeveloperSettings() {
        ContentResolver resolver = context.getContentResolver();
        // p90.c is static and can keep a value from earlier calls, so it is cleared first.
        p90.c = false;
        Settings.Global.putInt(resolver, "development_settings_enabled", 1);
        AppUtils.updateAdDebugLogging(context);
        // Developer settings on but the wr.a flag off: logging stays off.
        assertFalse(p90.c);

        wr.a.enabled = true;
        Settings.Global.putInt(resolver, "development_settings_enabled", 0);
        AppUtils.updateAdDebugLogging(context);
        // Flag on but developer settings off: logging is still off, so both conditions are needed.
        assertFalse(p90.c);

        Settings.Global.putInt(resolver, "development_settings_enabled", 1);
        AppUtils.updateAdDebugLogging(context);
        // With both on, p90.c turns true.
        assertTrue(p90.c);
    }

    @Test
    public void appendEscapedPrefersTransformerThenByType() throws IOException {
        StringBuilder builder = new StringBuilder();
        // The transformer wins even for a null element, giving <null>; without a transformer, null
        // prints as null and other values print as their own string.
        AppUtils.appendEscaped(builder, null, element -> "<" + element + ">");
        AppUtils.appendEscaped(builder, null, null);
        AppUtils.appendEscaped(builder, 'c', null);
        AppUtils.appendEscaped(builder, 42, null);
        AppUtils.appendEscaped(builder, "s", null);
        // The pieces concatenate as <null>, null, c, 42 and s.
        assertEquals("<null>nullc42s", builder.toString());
        // The transformer's result is cast rather than converted with toString, so an Integer
        // throws ClassCastException.
        assertThrows(ClassCastException.class, () -> AppUtils.appendEscaped(builder, "x", element -> 1));
    }

    @Test
    public void getInstanceIsSingleAndSupplierGivesTwo() {
        // Repeated getInstance calls return one shared instance.
        assertSame(AppUtils.getInstance(), AppUtils.getInstance());
        // The supplier method get returns 2 on a fresh instance.
        assertEquals(2, utils.get());
    }

    @Test
    public void readAllBytesReadsWholeStreamOrGivesNull() {
        byte[] data = new byte[40000];
        // Seeded with 1, so the 40000 bytes are the same on every run.
        new Random(1).nextBytes(data);
        assertArrayEquals(data, AppUtils.readAllBytes(new ByteArrayInputStream(data)));
        // An IOException while reading gives null instead of an array or a thrown error.
        assertNull(AppUtils.readAllBytes(new InputStream() {
            public int read() throws IOException { throw new IOException("broken"); }
        }));
    }

    @Test
    public void walkDirectoryVisitsPreFilesPost() throws IOException {
        File root = temp.newFolder("walk");
        new File(root, "sub").mkdir();
        new File(root, "sub/file").createNewFile();
        List<String> events = new ArrayList<>();
        AppUtils.walkDirectory(root, new files.DirectoryVisitor() {
            public void preVisitDirectory(File directory) { events.add("pre " + directory.getName()); }

            public void visitFile(File file) { events.add("file " + file.getName()); }

            public void postVisitDirectory(File directory) { events.add("post " + directory.getName()); }
        });
        // Depth first: each directory is announced before its contents and closed after them. With
        // one entry per level, the order among siblings is not pinned.
        assertEquals(Arrays.asList("pre walk", "pre sub", "file file", "post sub", "post walk"), events);
    }

    @Test
    public void bStreamsJsonAsUtf8() throws Exception {
        // ação holds non-ASCII letters, so only UTF-8 output matches json.toString() encoded as
        // UTF-8.
        JSONObject json = new JSONObject().put("name", "ação");
        // b returns Object; the cast means any result that is not an InputStream fails here.
        byte[] bytes = AppUtils.readAllBytes((InputStream) utils.b(json));
        assertArrayEquals(json.toString().getBytes(StandardCharsets.UTF_8), bytes);
    }

    @Test
    public void getSizeGivesBufferSize() {
        // The lambda is a PooledBuffer of size 7, and getSize must report exactly that.
        assertEquals(7, utils.getSize((PooledBuffer) () -> 7));
    }

    @Test
    public void d4RunsPendingCallOnce() {
        List<Object> calls = new ArrayList<>();
        us0 pending = new us0("argument", calls::add);
        utils.d_4(pending);
        // A second d_4 on the same us0 must not run the target again, which leaves one recorded
        // call.
        utils.d_4(pending);
        assertEquals(Arrays.asList("argument"), calls);
    }

    @Test
    public void getComponentsBuildsRegistrarComponent() {
        // The lambda is the Container, answering every type with a new FirebaseInstanceId; the
        // result must be a Registrar.a_2.
        assertTrue(utils.getComponents(type -> new FirebaseInstanceId()) instanceof Registrar.a_2);
    }

    @Test
    public void d5LogsAndReturnsSameSignals() throws Exception {
        JSONObject signals = new JSONObject().put("a", 1);
        // toString(2) is the indented form, fetched first so the log message can be matched
        // exactly.
        String logged = signals.toString(2);
        // d_5 must hand back the very same object, not a copy, and ShadowLog must hold a message
        // equal to the indented text.
        assertSame(signals, utils.d_5(signals));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(logged)));
    }

    @Test
    public void addListenerStartsListenerAndRemoveListenerIgnoresIt() {
        int[] started = new int[1];
        LifecycleListener listener = new LifecycleListener() {
            public void onStart() { started[0]++; }

            public void onStop() {}

            public void onDestroy() {}
        };
        // Removing a listener that was never added is ignored and starts nothing.
        utils.removeListener(listener);
        assertEquals(0, started[0]);
        // Adding starts the listener at once: onStart runs exactly once during addListener.
        utils.addListener(listener);
        assertEquals(1, started[0]);
    }

    @Test
    public void attributeArraysReadValuesAtTheirIndices() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fadeDuration, "300")
                .addAttribute(R.attr.roundAsCircle, "true")
                .build();
        TypedArray hierarchy = context.obtainStyledAttributes(attrs, AppUtils.HIERARCHY_ATTRS);
        // fadeDuration sits at index 2 and roundAsCircle at 14 in HIERARCHY_ATTRS, but at 4 and 16
        // in DRAWEE_VIEW_ATTRS; reordering either array breaks these reads.
        assertEquals(300, hierarchy.getInt(2, 0));
        assertTrue(hierarchy.getBoolean(14, false));
        TypedArray drawee = context.obtainStyledAttributes(attrs, AppUtils.DRAWEE_VIEW_ATTRS);
        assertEquals(300, drawee.getInt(4, 0));
        assertTrue(drawee.getBoolean(16, false));
    }
}
