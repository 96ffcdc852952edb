// Stand-in for the ads SDK's task helper: a failed task is logged under the given name.
package com.google.android.gms.internal.ads;

public final class cg0 {
    public static void o(i22 task, final String name) {
        task.whenComplete((result, error) -> {
            if (error != null) {
                q90.h(name, error);
            }
        });
    }
}
