/*
 * Answers the ordered device-id broadcast by passing on the earliest-generated id, comparing the
 * result left by earlier receivers with the id stored in DeviceIdPrefs.
 */
package com.facebook.lite.deviceid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.lite.prefs.DeviceIdPrefs;

public class UniqueIdSupplier extends BroadcastReceiver {
    private static final String TAG = UniqueIdSupplier.class.getName();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        DeviceIdRecord deviceIdRecord = null;
        // Code -1 means an earlier supplier set a result; a missing timestamp defaults to
        // Long.MAX_VALUE, so any stored id beats it.
        if (getResultCode() == -1) {
            String deviceId = getResultData();
            long timestampMs = getResultExtras(true).getLong("device_id_generated_timestamp_ms", Long.MAX_VALUE);
            // A non-null incoming id older than the age limit ends handling here, leaving that
            // result as is.
            if (deviceId == null || System.currentTimeMillis() - timestampMs <= 172800000) {
                deviceIdRecord = new DeviceIdRecord(deviceId, timestampMs);
            } else {
                return;
            }
        }
        String existingDeviceId = DeviceIdPrefs.getDeviceId(context);
        long existingTimestampMs = DeviceIdPrefs.getDeviceIdTimestampMs(context);
        // With no stored id or timestamp, this receiver adds nothing.
        if (existingDeviceId == null || existingTimestampMs == Long.MAX_VALUE) {
            return;
        }
        // Supply our id only if it was generated no later than the one already in the result
        if (deviceIdRecord == null || existingTimestampMs <= deviceIdRecord.getTimestampMs()) {
            // Ties also overwrite: with incoming 1000, stored 900 or 1000 replaces it, while
            // stored 1100 keeps the incoming id.
            setResultCode(-1);
            setResultData(existingDeviceId);
            Bundle resultExtras = new Bundle();
            resultExtras.putLong("device_id_generated_timestamp_ms", existingTimestampMs);
            setResultExtras(resultExtras);
        }
    }
}
