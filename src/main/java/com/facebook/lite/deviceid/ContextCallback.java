package com.facebook.lite.deviceid;

import android.content.Context;

import java.util.UUID;

/**
 * Settles this app's device id from the answer to a GET_UNIQUE_ID broadcast: an id generated
 * earlier than ours replaces ours, and with no id anywhere a new one is generated.
 */
final class ContextCallback {
    private final Context context;

    ContextCallback(Context context) {
        this.context = context;
    }

    /** found is the oldest id the other apps hold, or null when none answered with one. */
    void onResult(DeviceIdRecord found) {
        DeviceIdRecord own = DeviceIdRecordStore.load(context);
        if (found != null && found.getDeviceId() != null) {
            if (own == null || found.getTimestampMs() < own.getTimestampMs()) {
                DeviceIdRecordStore.save(context, found);
            }
        } else if (own == null) {
            DeviceIdRecordStore.save(context, new DeviceIdRecord(UUID.randomUUID().toString(), System.currentTimeMillis()));
        }
    }
}
