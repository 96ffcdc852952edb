/*
 * Traces a quarter circle: angle 180 on the 2r square starts at (0, r), where moveTo left the pen,
 * and a 90-degree sweep ends at (r, 0); r = 50 gives a length of about 78.5.
 */
package shape;

import android.graphics.RectF;

import app.util.AppUtils;

/**
 * A rounded corner: a quarter circle of radius amplitude * time, from the left edge to the top.
 */
public class StandardTreatment extends AppUtils {
    @Override
    public void applyTransform(float time, float amplitude, final PathBuilder path) {
        final float radius = amplitude * time;
        path.moveTo(0.0F, radius);
        path.arcTo(new RectF(0.0F, 0.0F, 2 * radius, 2 * radius), 180.0F, 90.0F, false);
    }
}
