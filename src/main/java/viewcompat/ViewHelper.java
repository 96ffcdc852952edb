package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static WeakHashMap<View, ViewState> states = new WeakHashMap<>();

    public static class Impl {
        public static float getElevation(View view) {
            return view.getElevation();
        }
    }
}
