// Stand-in for the ads SDK's debug logger, writing through android.util.Log.
package adutil;

import android.util.Log;

public final class AdLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
