package com.facebook.lite.deviceid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Final receiver of a GET_UNIQUE_ID ordered broadcast: hands the id the receivers left in the
 * result (result code -1), or null, to its callback.
 */
public class UniqueIdResultReceiver extends BroadcastReceiver {
    private ContextCallback callback;

    void setCallback(ContextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) {
            return;
        }
        DeviceIdRecord found = null;
        if (getResultCode() == -1 && getResultData() != null) {
            long timestampMs = getResultExtras(true).getLong("device_id_generated_timestamp_ms", Long.MAX_VALUE);
            found = new DeviceIdRecord(getResultData(), timestampMs);
        }
        callback.onResult(found);
    }
}
