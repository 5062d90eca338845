package com.facebook.lite.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device id this app holds and when it was generated (wall clock ms), kept in the
 * "device_id_prefs" preferences. The id is shared with the other apps of the family.
 */
public final class DeviceIdPrefs {
    private static final String PREFS_NAME = "device_id_prefs";
    private static final String KEY_ID = "device_id";
    private static final String KEY_TIMESTAMP = "device_id_generated_timestamp_ms";

    private DeviceIdPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Null until an id is stored. */
    public static String getDeviceId(Context context) {
        return prefs(context).getString(KEY_ID, null);
    }

    /** Long.MAX_VALUE until an id is stored. */
    public static long getDeviceIdTimestampMs(Context context) {
        return prefs(context).getLong(KEY_TIMESTAMP, Long.MAX_VALUE);
    }

    public static void setDeviceId(Context context, String deviceId, long timestampMs) {
        prefs(context).edit().putString(KEY_ID, deviceId).putLong(KEY_TIMESTAMP, timestampMs).apply();
    }
}
