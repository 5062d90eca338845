package X;

import android.content.Context;
import android.content.SharedPreferences;

import internal.AppContext;

/**
 * Experiment parameters, kept under their numeric ids in the app's "experiment_config"
 * preferences as the server last sent them. A parameter that was never sent reads as the caller's
 * default.
 */
public final class ExperimentConfig {
    public static final String PREFS_NAME = "experiment_config";
    private static final ExperimentConfig INSTANCE = new ExperimentConfig();

    public static ExperimentConfig getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ExperimentConfig get() {
        return INSTANCE;
    }

    public boolean getBoolean(long id, boolean defaultValue) {
        return prefs().getBoolean(Long.toString(id), defaultValue);
    }

    public static ExperimentConfig instance() {
        return INSTANCE;
    }

    /** Whether the experiment switch id is on. */
    public boolean isEnabled(long id, boolean defaultValue) {
        return getBoolean(id, defaultValue);
    }

    public long getLong(long id, long defaultValue) {
        return prefs().getLong(Long.toString(id), defaultValue);
    }

    public String getString(long id, String defaultValue) {
        return prefs().getString(Long.toString(id), defaultValue);
    }

    /** The string parameter; null when it was never sent. */
    public String get(long id) {
        return getString(id, null);
    }

    /** The same as get. */
    public String getString(int id) {
        return get(id);
    }

    /** The same object as instance(). */
    public static final ExperimentConfig instance = INSTANCE;

    public static boolean getBoolean(int id, boolean defaultValue) {
        return prefs().getBoolean(Integer.toString(id), defaultValue);
    }

    /** The same as getBoolean(int, boolean). */
    public static boolean getBool(int id, boolean defaultValue) {
        return getBoolean(id, defaultValue);
    }

    public static int getInt(int id, int defaultValue) {
        return prefs().getInt(Integer.toString(id), defaultValue);
    }

    /** The parameter as read for the key's scope; every scope reads the app-wide value here. */
    public boolean getBooleanFor(ConfigKey key, long id, boolean defaultValue) {
        return getBoolean(id, defaultValue);
    }

    /** Preferences hold no doubles: any stored number is read as one. */
    public double getDouble(long id, double defaultValue) {
        Object value = prefs().getAll().get(Long.toString(id));
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }
}
