package X;

import android.content.SharedPreferences;

/**
 * The app's own key-value preferences, as the main activity reads and writes them.
 */
public final class _0Dm {
    /** Launches before this process; 0 on the first start. */
    public static final LaunchCounter A01 = new LaunchCounter();

    private _0Dm() {
    }

    private static SharedPreferences prefs() {
        return internal.LitePrefs.prefs();
    }

    public static long A05(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static String A0D(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void A0L(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void A0O(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void A0P(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** A null value removes the key. */
    public static void A0R(String key, String value) {
        if (value == null) {
            A0L(key);
        } else {
            prefs().edit().putString(key, value).apply();
        }
    }

    public static void A0V(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean A0b(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
