/*
 * An immutable flag and colour that ElevatedDrawable blends toward; tests expect no change while
 * disabled.
 */
package elevation;

/**
 * A colour laid over a surface's fill, stronger the higher the surface stands, while enabled.
 */
public class ElevationOverlay {
    public final boolean enabled;
    public final int color;

    public ElevationOverlay(boolean enabled, int color) {
        this.enabled = enabled;
        this.color = color;
    }
}
