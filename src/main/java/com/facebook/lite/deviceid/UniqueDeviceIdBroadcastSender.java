/*
 * Broadcasts a request for a shared device id and arms a one-shot alarm to repeat it about a day
 * later. scheduleDailyUniqueIdRefresh checks the stored record, sends the ordered broadcast
 * through sendGetUniqueIdBroadcast, then sets an alarm that fires UniqueIdAlarmReceiver after a
 * randomized delay.
 */
package com.facebook.lite.deviceid;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Random;

public class UniqueDeviceIdBroadcastSender {
    static final String TAG = UniqueDeviceIdBroadcastSender.class.getName();

    private UniqueDeviceIdBroadcastSender() {
    }

    public static void scheduleDailyUniqueIdRefresh(Context context) {
        DeviceIdRecord stored = DeviceIdRecordStore.load(context);
        // Proceeds only when no record is stored or the stored one is within the age limit; an
        // older record skips both the broadcast and the alarm.
        if (stored == null || System.currentTimeMillis() - stored.getTimestampMs() <= 172800000) {
            sendGetUniqueIdBroadcast(context);
            Intent intent = new Intent(context, UniqueIdAlarmReceiver.class);
            intent.setAction("com.facebook.GET_UNIQUE_ID");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, -1, intent, PendingIntent.FLAG_IMMUTABLE);
            // The delay spans a day minus 6h30m to a day plus 5h29m; e.g. draws 2 and 45 give
            // -4h+15m, so 86,400,000 - 13,500,000 = 72,900,000 ms.
            long alarmDelayMs = AlarmManager.INTERVAL_DAY + randomAlarmJitterMillis();
            long alarmTimeMs = System.currentTimeMillis() + alarmDelayMs;
            ((AlarmManager) context.getSystemService("alarm")).set(1, alarmTimeMs, pendingIntent);
        }
    }

    // Random offset of -6..+5 hours plus -30..+29 minutes
    private static long randomAlarmJitterMillis() {
        Random random = new Random(System.currentTimeMillis());
        int hoursOffset = random.nextInt(12) - 6;
        return (hoursOffset * 60 * 60 * 1000L) + ((random.nextInt(60) - 30) * 60 * 1000L);
    }

    static void sendGetUniqueIdBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.facebook.GET_UNIQUE_ID");
        UniqueIdResultReceiver resultReceiver = new UniqueIdResultReceiver();
        resultReceiver.setCallback(new ContextCallback(context));
        // Ordered so each supplier can overwrite the result left by earlier ones, starting from
        // code 1; resultReceiver runs last with the final result.
        context.sendOrderedBroadcast(intent, "com.facebook.receiver.permission.ACCESS", resultReceiver, null, 1, null, null);
    }
}
