/*
 * Recolours a ColorDrawable by blending its original fill toward the overlay colour in proportion
 * to the parent elevation stored in state. The fill reaches the full overlay colour at an
 * elevation of 24 and above.
 */
package shape;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import elevation.ElevationOverlay;

/**
 * A fill whose colour takes on the overlay's colour with its parents' elevation.
 */
public class ElevatedDrawable extends ColorDrawable {
    // At this elevation and above, the overlay colour covers the fill.
    private static final float FULL_OVERLAY_ELEVATION = 24.0F;

    public final State state = new State();

    public static class State {
        public int fillColor;
        public ElevationOverlay overlay;
        public float parentElevation;
    }

    public ElevatedDrawable(int fillColor, ElevationOverlay overlay) {
        super(fillColor);
        // Kept apart from the drawable's current colour, so each update blends from the original
        // fill and not from the last blend.
        state.fillColor = fillColor;
        state.overlay = overlay;
    }

    // Called by AppUtils.syncParentOffset once it has found the overlay enabled.
    public void updateElevation() {
        // White fill, black overlay, elevation 6: amount = 0.25, so each channel is 255 - 255 *
        // 0.25 = 191.25, rounded to 191.
        float amount = Math.min(state.parentElevation / FULL_OVERLAY_ELEVATION, 1.0F);
        int fill = state.fillColor;
        int over = state.overlay.color;
        // Alpha comes from the fill alone; the overlay colour's alpha never counts.
        setColor(Color.argb(Color.alpha(fill),
                Math.round(Color.red(fill) + (Color.red(over) - Color.red(fill)) * amount),
                Math.round(Color.green(fill) + (Color.green(over) - Color.green(fill)) * amount),
                Math.round(Color.blue(fill) + (Color.blue(over) - Color.blue(fill)) * amount)));
    }
}
