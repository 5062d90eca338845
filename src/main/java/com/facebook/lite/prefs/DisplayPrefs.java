package com.facebook.lite.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rendered screen's sizes, kept in the "display_prefs" preferences: its width and height in
 * px (0 until set) and the height the renderer was last given, from which the header height
 * (the part of the display above it) follows.
 */
public final class DisplayPrefs {
    private static final String PREFS_NAME = "display_prefs";

    private DisplayPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getScreenWidth(Context context) {
        return prefs(context).getInt("screen_width", 0);
    }

    public static void setScreenWidth(Context context, int width) {
        prefs(context).edit().putInt("screen_width", width).apply();
    }

    public static int getScreenHeight(Context context) {
        return prefs(context).getInt("screen_height", 0);
    }

    public static void setScreenHeight(Context context, int height) {
        prefs(context).edit().putInt("screen_height", height).apply();
    }

    /** Keeps the height the renderer was measured at. */
    public static void storeValue(Context context, int renderedHeight) {
        prefs(context).edit().putInt("rendered_height", renderedHeight).apply();
    }

    /** The display height above the renderer, or 0 before the renderer was measured. */
    public static int getHeaderHeight(Context context) {
        int rendered = prefs(context).getInt("rendered_height", 0);
        if (rendered <= 0) {
            return 0;
        }
        return Math.max(0, context.getResources().getDisplayMetrics().heightPixels - rendered);
    }
}
