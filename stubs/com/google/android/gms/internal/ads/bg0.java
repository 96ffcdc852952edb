// Stand-in for an ads SDK class that AppUtils only builds.
package com.google.android.gms.internal.ads;

public class bg0 {
    public bg0(int type) {
    }
}
