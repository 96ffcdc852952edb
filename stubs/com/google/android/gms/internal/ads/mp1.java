// Stand-in for an ads SDK interface: acts on a value.
package com.google.android.gms.internal.ads;

public interface mp1 {
    void d_4(Object value);
}
