// Stand-in for an ads SDK interface: maps a value, and may fail on JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public interface sz {
    Object d_5(Object value) throws JSONException;
}
