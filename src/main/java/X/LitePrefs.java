package X;

import android.content.SharedPreferences;

/**
 * The app's own preferences, read and written by key. An instance with a key names one long
 * value: INSTANCE is the logged-in account's id, 0 when no one is logged in.
 */
public final class LitePrefs {
    public static final LitePrefs INSTANCE = new LitePrefs("account_user_id");

    public final String key;

    /** The process's preferences, set up at start (ClientApplication). */
    public static volatile LitePrefs sInstance;
    public static volatile String sPackageName;
    public static volatile PrefsBackend sBackend;

    private LitePrefs(String key) {
        this.key = key;
    }

    /** The handle on all of the app's preferences rather than on one value. */
    public LitePrefs() {
        this(null);
    }

    /** The UI text in the user's language (see StringLocalizer). */
    public static String localize(String text) {
        return StringLocalizer.localize(text);
    }

    public long getValue() {
        return internal.LitePrefs.prefs().getLong(key, 0L);
    }

    private static SharedPreferences prefs() {
        PrefsBackend backend = sBackend;
        return (backend != null ? backend : PrefsBackend.INSTANCE).prefs();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
