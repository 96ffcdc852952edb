/*
 * Gives static access to a View's elevation through the nested Impl class.
 */
package viewcompat;

import android.view.View;

public final class ViewHelper {
    public static class Impl {
        public static float getElevation(View view) {
            return view.getElevation();
        }
    }
}
