package X;

import android.content.SharedPreferences;

/**
 * Where LitePrefs keeps its values: the app's own preferences file, named after its package.
 */
public enum PrefsBackend {
    INSTANCE;

    public SharedPreferences prefs() {
        return internal.LitePrefs.prefs();
    }
}
