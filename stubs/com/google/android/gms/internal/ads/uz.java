// Stand-in for the ads SDK's charset of JSON text.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class uz {
    public static final Charset a = StandardCharsets.UTF_8;
}
