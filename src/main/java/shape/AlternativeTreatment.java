/*
 * Draws one line from (0, s) to (s, 0), where s = amplitude * time; s = 50 gives a length of 70.7.
 */
package shape;

import app.util.AppUtils;

/**
 * A cut corner: a straight line across, amplitude * time from the corner on each edge.
 */
public class AlternativeTreatment extends AppUtils {
    @Override
    public void applyTransform(float time, float amplitude, final PathBuilder path) {
        final float size = amplitude * time;
        path.moveTo(0.0F, size);
        path.lineTo(size, 0.0F);
    }
}
