// Stand-in for the ads SDK's flag holder: wr.a is one flag, off until a caller sets it.
package com.google.android.gms.internal.ads;

public final class wr {
    public static final wr a = new wr();

    public volatile boolean enabled;

    public Object d() {
        return enabled;
    }
}
