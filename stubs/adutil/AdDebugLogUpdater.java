// Stand-in for the ads SDK's debug logging updater: turns ad debug logging on.
package adutil;

import android.content.Context;

import com.google.android.gms.internal.ads.i22;
import com.google.android.gms.internal.ads.p90;

public class AdDebugLogUpdater {
    public AdDebugLogUpdater(Context context) {
    }

    public i22 updateEnablement() {
        synchronized (p90.b) {
            p90.c = true;
        }
        i22 done = new i22();
        done.complete(null);
        return done;
    }
}
