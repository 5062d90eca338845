/*
 * Wraps one SharedPreferences file and forwards each typed read, getAll and edit straight to it,
 * so a read returns the stored value, or the given default when the key is absent.
 */
package X;

import android.content.SharedPreferences;

/**
 * One named preferences file of the push service.
 */
public final class PreferencesReader {
    private final SharedPreferences prefs;

    public PreferencesReader(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public java.util.Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * Changes made through the returned editor are only written once it is committed or applied.
     */
    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
