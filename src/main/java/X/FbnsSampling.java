package X;

import android.content.SharedPreferences;

/**
 * The analytics sampling values the push service keeps in its preferences. Rates are out of
 * 10000.
 */
public enum FbnsSampling {
    LOG_SR("log_sr"),
    LOG_ANALYTICS_EVENTS("log_analytics_events"),
    LOGGING_HEALTH_STATS_SAMPLE_RATE("health_stats_sr");

    public final String key;

    FbnsSampling(String key) {
        this.key = key;
    }

    public void putInt(SharedPreferences.Editor editor, int value) {
        editor.putInt(key, value);
    }

    /** The value for one package, stored under key/packageName. */
    public void put(SharedPreferences.Editor editor, int value, String packageName) {
        editor.putInt(key + "/" + packageName, value);
    }

    public void putBoolean(SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(key, value);
    }

    /** Gives the stats the stored rate, or defaultRate when none is stored. */
    public void applyTo(FbnsHealthStats stats, PreferencesReader prefs, int defaultRate) {
        stats.sampleRate = prefs.getInt(key, defaultRate);
    }
}
