/*
 * Adds to BoundsProvider a fade to a progress value, optionally immediate, plus image replacement,
 * reset and finish calls.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface FadeableDrawable extends BoundsProvider {
    void fadeTo(float progress, boolean immediate);

    void reset();

    void setImage(Drawable drawable);

    void setImageWithProgress(Drawable drawable, float progress, boolean immediate);

    void finish();
}
