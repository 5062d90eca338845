/*
 * Tests how the app answers the ordered GET_UNIQUE_ID broadcast and schedules the daily id
 * refresh. request sends the broadcast under a permission, carrying the caller's id as the initial
 * result data and its timestamp in the extras. It then idles the main looper so the receivers and
 * a final result receiver run, and reads back the code, id and timestamp they leave. The id stored
 * through DeviceIdPrefs decides what the app answers and whether the refresh schedules its next
 * alarm.
 */
package com.facebook.lite.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.lite.prefs.DeviceIdPrefs;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The family's device id exchange: the GET_UNIQUE_ID ordered broadcast and its daily refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniqueIdSupplierTest {
    /**
     * The same extras key carries the caller's timestamp in and the chosen id's timestamp out.
     */
    private static final String TIMESTAMP = "device_id_generated_timestamp_ms";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fixed once per test so every hour offset is measured from one instant.
     */
    private final long now = System.currentTimeMillis();

    /**
     * Sends the request as another app of the family would, holding the id theirs generated at
     * theirMs, and returns the id and timestamp the receivers leave in the result.
     */
    private String request(String theirs, long theirMs) {
        String[] answer = new String[1];
        BroadcastReceiver result = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getResultExtras(true) gives an empty bundle when there are no extras, so a
                // missing timestamp reads as -1.
                answer[0] = getResultCode() + " " + getResultData() + " " + getResultExtras(true).getLong(TIMESTAMP, -1);
            }
        };
        Bundle extras = new Bundle();
        extras.putLong(TIMESTAMP, theirMs);
        // A caller with no id starts with code 1 and no data or extras; a caller with an id starts
        // with code -1.
        app.sendOrderedBroadcast(new Intent("com.facebook.GET_UNIQUE_ID"), "com.facebook.receiver.permission.ACCESS",
                result, null, theirs == null ? 1 : -1, theirs, theirs == null ? null : extras);
        // Ordered delivery runs on the main looper; without idling, answer would still be null
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    @Test
    public void supplierAnswersWithItsIdWhenItIsTheOldest() {
        long ownMs = now - TimeUnit.HOURS.toMillis(2);
        DeviceIdPrefs.setDeviceId(app, "own", ownMs);
        // The stored id, 2 hours old, beats no id and a 1 hour old one, but loses to a 3 hour old
        // one.
        assertEquals("-1 own " + ownMs, request(null, 0));
        assertEquals("-1 own " + ownMs, request("theirs", now - TimeUnit.HOURS.toMillis(1)));
        long olderMs = now - TimeUnit.HOURS.toMillis(3);
        assertEquals("-1 theirs " + olderMs, request("theirs", olderMs));
        // An answer older than 48 hours is left as it is.
        long staleMs = now - TimeUnit.HOURS.toMillis(49);
        assertEquals("-1 theirs " + staleMs, request("theirs", staleMs));
    }

    @Test
    public void refreshSettlesAnIdAndSchedulesTheNextOnlyWhileTheIdIsFresh() {
        // With nothing stored the result passes through unchanged: code 1, no data, and no
        // timestamp, so -1.
        assertEquals("1 null -1", request(null, 0));

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        UniqueDeviceIdBroadcastSender.scheduleDailyUniqueIdRefresh(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DeviceIdPrefs.getDeviceId(app));
        long inMs = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs() - now;
        // Bounds are 17.5 h and 29.5 h, a 12 hour window centred on 23.5 h.
        assertTrue(inMs >= TimeUnit.MINUTES.toMillis(17 * 60 + 30) && inMs <= TimeUnit.MINUTES.toMillis(29 * 60 + 30));

        // An id 49 hours old makes the refresh schedule no alarm.
        DeviceIdPrefs.setDeviceId(app, "own", now - TimeUnit.HOURS.toMillis(49));
        UniqueDeviceIdBroadcastSender.scheduleDailyUniqueIdRefresh(app);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
