// Stand-in for the ads SDK's debug logging state: c, whether it is on, read and written under b.
package com.google.android.gms.internal.ads;

public final class p90 {
    public static final Object b = new Object();
    public static boolean c;
}
