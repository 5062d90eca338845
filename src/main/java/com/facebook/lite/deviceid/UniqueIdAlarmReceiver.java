package com.facebook.lite.deviceid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the daily device id refresh alarm and runs the next refresh.
 */
public class UniqueIdAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        UniqueDeviceIdBroadcastSender.scheduleDailyUniqueIdRefresh(context);
    }
}
