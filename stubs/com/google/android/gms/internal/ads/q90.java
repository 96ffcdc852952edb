// Stand-in for the ads SDK's logger, writing through android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class q90 {
    private static final String TAG = "Ads";

    public static void f(String message) {
        Log.i(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
