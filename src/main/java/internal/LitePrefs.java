package internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences, the file named after its package.
 */
public final class LitePrefs {
    /** The applied writes, for callers that need them on disk before going on. */
    public static final PendingPrefs pending = new PendingPrefs();

    private LitePrefs() {
    }

    public static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Whether the primary init data is loaded off the main thread at start. */
    public static boolean shouldRunPrimaryInit() {
        return prefs().getBoolean("lite_init_async_primary", false);
    }

    /** Whether the secondary init data is loaded off the main thread at start. */
    public static boolean shouldRunSecondaryInit() {
        return prefs().getBoolean("lite_init_async_secondary", false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    /** The stored string, or null when none is stored under the key. */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
