// Stand-in for an ads SDK class that AppUtils only builds.
package com.google.android.gms.internal.ads;

public class gk0 {
    public gk0(int type) {
    }
}
