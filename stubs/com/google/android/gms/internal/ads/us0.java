// Stand-in for the ads SDK's pending call: b.b(a) is to run once, and c says it ran.
package com.google.android.gms.internal.ads;

public class us0 {
    public interface Target {
        void b(Object argument);
    }

    public final Object a;
    public final Target b;
    public boolean c;

    public us0(Object a, Target b) {
        this.a = a;
        this.b = b;
    }
}
