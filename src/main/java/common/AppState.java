package common;

import X.StringLocalizer;

import internal.LitePrefs;

/**
 * The app's state as the notification code reads it: the logged-in user, UI text in the user's
 * language, and values kept in the app's preferences.
 */
public final class AppState {
    public static final UserSession session = new UserSession();

    private AppState() {
    }

    public static String translate(String text) {
        return StringLocalizer.localize(text);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return LitePrefs.prefs().getBoolean(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return LitePrefs.prefs().getLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        LitePrefs.prefs().edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        LitePrefs.prefs().edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        LitePrefs.prefs().edit().remove(key).apply();
    }
}
