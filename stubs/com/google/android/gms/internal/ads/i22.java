// Stand-in for the ads SDK's pending task result.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class i22 extends CompletableFuture<Object> {
}
