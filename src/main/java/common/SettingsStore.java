/*
 * Reads one boolean from the app-private "video_settings" preferences, returning the caller's
 * default when the key is absent.
 */
package common;

import android.content.Context;

/**
 * Video settings kept in the "video_settings" preferences.
 */
public final class SettingsStore {
    private SettingsStore() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("video_settings", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
