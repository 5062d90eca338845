package X;

import android.content.Context;
import android.content.SharedPreferences;

import internal.AppContext;

/**
 * The app's numbered config values, kept in the "lite_config" preferences as the server last
 * sent them. A value never sent reads as the caller's default.
 */
public final class ConfigProvider {
    public static final String PREFS_NAME = "lite_config";
    public static final ConfigProvider sInstance = new ConfigProvider();

    private ConfigProvider() {
    }

    public static ConfigProvider get() {
        return sInstance;
    }

    /** A config value under a 64-bit id: those live with the experiment parameters. */
    public boolean getBoolean(long id, boolean defaultValue) {
        return ExperimentConfig.getInstance().getBoolean(id, defaultValue);
    }

    /** A config value under a 64-bit id: those live with the experiment parameters. */
    public long getLong(long id, long defaultValue) {
        return ExperimentConfig.getInstance().getLong(id, defaultValue);
    }

    private static SharedPreferences configPrefs() {
        return AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(int id, boolean defaultValue) {
        return configPrefs().getBoolean(Integer.toString(id), defaultValue);
    }

    public static int getInt(int id, int defaultValue) {
        return configPrefs().getInt(Integer.toString(id), defaultValue);
    }

    public static long getLong(int id, long defaultValue) {
        return configPrefs().getLong(Integer.toString(id), defaultValue);
    }

    /** The value, or null when never sent. */
    public String getString(int id) {
        return configPrefs().getString(Integer.toString(id), null);
    }

    public static String getString(int id, String defaultValue) {
        return configPrefs().getString(Integer.toString(id), defaultValue);
    }

    /** The value as the server sent it, such as a JSON document; null when never sent. */
    public String getRawString(int id) {
        return configPrefs().getString(Integer.toString(id), null);
    }
}
