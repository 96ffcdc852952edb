// Stand-in for an ads SDK interface: turns JSON into another value.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface kr0 {
    Object b(JSONObject json);
}
