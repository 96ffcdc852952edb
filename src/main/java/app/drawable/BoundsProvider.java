/*
 * Declares two accessors: the current bounds rectangle and a Delegate object.
 */
package app.drawable;

import android.graphics.Rect;

import drawee.Delegate;

public interface BoundsProvider {
	Rect getBounds();

	Delegate getDelegate();
}
