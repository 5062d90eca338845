package com.facebook.lite.deviceid;

import android.content.Context;

import com.facebook.lite.prefs.DeviceIdPrefs;

/**
 * Reads and writes this app's device id record in DeviceIdPrefs.
 */
final class DeviceIdRecordStore {
    private DeviceIdRecordStore() {
    }

    /** Null when no id is stored. */
    static DeviceIdRecord load(Context context) {
        String deviceId = DeviceIdPrefs.getDeviceId(context);
        return deviceId == null ? null : new DeviceIdRecord(deviceId, DeviceIdPrefs.getDeviceIdTimestampMs(context));
    }

    static void save(Context context, DeviceIdRecord record) {
        DeviceIdPrefs.setDeviceId(context, record.getDeviceId(), record.getTimestampMs());
    }
}
