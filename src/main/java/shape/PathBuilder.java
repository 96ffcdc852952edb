package shape;

import android.graphics.Path;

/**
 * The path a treatment draws its corner into.
 */
public class PathBuilder extends Path {
}
