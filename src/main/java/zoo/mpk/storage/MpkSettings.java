package zoo.mpk.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value store of the remote config client (fetch timestamps), kept in its own
 * SharedPreferences file.
 */
public class MpkSettings {
    private static final String PREFS_NAME = "mpk_settings";
    private final SharedPreferences mPrefs;

    public MpkSettings(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        return mPrefs.getLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }
}
