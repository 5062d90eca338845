/*
 * Robolectric tests for how notifications enter and leave the tray. Each test sets up state by
 * posting a payload or writing prefs directly, then triggers the code under test: it sends a
 * broadcast, fires a shadow alarm or runs an IntentService to the end. It idles the main looper
 * before checking the tray, AppPrefs, the scheduled alarms or the logged events. Event checks take
 * a count first and compare it afterwards, so only events caused by the step count. tearDown calls
 * FreshProcess.reset after every test.
 */
package com.facebook.lite.notification;

import static com.facebook.lite.notification.NotificationTestSupport.alarmManager;
import static com.facebook.lite.notification.NotificationTestSupport.alarms;
import static com.facebook.lite.notification.NotificationTestSupport.app;
import static com.facebook.lite.notification.NotificationTestSupport.await;
import static com.facebook.lite.notification.NotificationTestSupport.events;
import static com.facebook.lite.notification.NotificationTestSupport.idle;
import static com.facebook.lite.notification.NotificationTestSupport.manager;
import static com.facebook.lite.notification.NotificationTestSupport.payload;
import static com.facebook.lite.notification.NotificationTestSupport.post;
import static com.facebook.lite.notification.NotificationTestSupport.send;
import static com.facebook.lite.notification.NotificationTestSupport.startService;
import static com.facebook.lite.notification.NotificationTestSupport.title;
import static com.facebook.lite.notification.NotificationTestSupport.tray;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.AppPrefs;
import X.TrayId;
import X.TrayNotifications;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.Display;

import com.facebook.lite.FreshProcess;
import com.facebook.lite.notification.recovery.NotifRecoveryReceiver;
import com.facebook.lite.service.NotificationLoggingService;
import com.facebook.lite.service.NotificationQuickActionService;
import com.facebook.lite.service.SnoozeNotificationService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDisplay;

/** Notifications coming into the tray and leaving it: scheduling, timers, snooze, recovery, services. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTrayTest {
    /**
     * AppPrefs keys for a notification that waits for the screen to come on: the TrayId hash and
     * its JSON payload. The scheduling tests seed and read them directly.
     */
    private static final String PENDING_ID = "next_screen_on_notification_id";
    private static final String PENDING_PAYLOAD = "next_screen_on_notification_payload";

    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    /**
     * Broadcast for the scheduling receiver, limited to this app's package. The receiver acts only
     * when fb-push-tray-id equals the stored pending id, as the second test shows with 5 against
     * 6.
     */
    private static Intent scheduling(int trayId) {
        return new Intent("com.facebook.lite.NOTIFICATION_SCHEDULING_RECEIVER").setPackage(app().getPackageName())
                .putExtra("fb-push-tray-id", trayId);
    }

    @Test
    public void aPushWhileTheScreenIsOffIsPostedAgainByAlarmOnceTheScreenIsOn() {
        Display display = ShadowDisplay.getDefaultDisplay();
        // While the default display is off, posting still shows the notification. It also records
        // the notification as pending and sets an ELAPSED_REALTIME alarm to post it again.
        shadowOf(display).setState(Display.STATE_OFF);
        post(payload("sched", "Scheduled"));
        idle();
        assertEquals("Scheduled", title("sched"));
        // The stored id is the hash of TrayId(tag, id), the same value a scheduling broadcast must
        // carry as fb-push-tray-id.
        assertEquals(new TrayId("sched", 0).hashCode(), AppPrefs.getInt(PENDING_ID, 0));
        ScheduledAlarm retry = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, retry.type);

        // Cancelling first shows that the title found later comes from the alarm's repost, not
        // from the first post.
        manager().cancel("sched", 0);
        shadowOf(display).setState(Display.STATE_ON);
        alarms().fireAlarm(retry);
        idle();
        assertEquals("Scheduled", title("sched"));
        // After the repost the id is reset to 0 and the payload removed. Passing -1 as the default
        // shows the key now holds 0 rather than being absent.
        assertEquals(0, AppPrefs.getInt(PENDING_ID, -1));
        assertNull(AppPrefs.getString(PENDING_PAYLOAD, null));
    }

    @Test
    public void schedulingIgnoresOtherTrayIdsKeepsUnreadablePayloadsAndCanWaitForUnlock() {
        AppPrefs.putInt(PENDING_ID, 5);
        AppPrefs.putString(PENDING_PAYLOAD, payload("pending", "Pending"));
        // A different tray id, and then a broadcast with no tray id at all, both leave the pending
        // notification unposted and its id unchanged.
        send(scheduling(6));
        send(new Intent("com.facebook.lite.NOTIFICATION_SCHEDULING_RECEIVER").setPackage(app().getPackageName()));
        assertNull(title("pending"));
        assertEquals(5, AppPrefs.getInt(PENDING_ID, 0));

        // Turns on an experiment flag in experiment_config. With the keyguard in restricted input
        // mode, the receiver then waits instead of posting and adds one more alarm.
        app().getSharedPreferences("experiment_config", Context.MODE_PRIVATE).edit()
                .putBoolean("4611702489090293760", true).commit();
        shadowOf(app().getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        // The app's start has set the device id refresh alarm already.
        int started = alarms().getScheduledAlarms().size();
        send(scheduling(5));
        assertNull(title("pending"));
        // Exactly one alarm more than before this broadcast: the deferred retry.
        assertEquals(started + 1, alarms().getScheduledAlarms().size());

        shadowOf(app().getSystemService(KeyguardManager.class)).setinRestrictedInputMode(false);
        // With the device no longer restricted, a payload that is not valid JSON is not posted and
        // the pending id stays at 5.
        AppPrefs.putString(PENDING_PAYLOAD, "{not json");
        send(scheduling(5));
        assertEquals(5, AppPrefs.getInt(PENDING_ID, 0));
    }

    @Test
    public void removalTimerRemovesOnlyTheNotificationWithItsTagAndId() {
        Notification notification = new Notification.Builder(app(), "test").setSmallIcon(1).build();
        // Two notifications share tag rm with ids 3 and 4, so the test can show that removal
        // matches both tag and id.
        manager().notify("rm", 3, notification);
        manager().notify("rm", 4, notification);
        Intent removal = new Intent(app(), NotificationsRemovalTimerReceiver.class).putExtra("notification_id", 3);

        // Without a notification_tag, or with a tag that does not match, the receiver removes
        // nothing.
        send(removal);
        send(new Intent(removal).putExtra("notification_tag", "other"));
        assertNotNull(tray().getNotification("rm", 3));

        send(new Intent(removal).putExtra("notification_tag", "rm"));
        assertNull(tray().getNotification("rm", 3));
        assertNotNull(tray().getNotification("rm", 4));
    }

    @Test
    public void snoozeHoldsTheNotificationBackAndItsAlarmBringsItBack() {
        String json = payload("snz", "Snoozed");
        post(json);
        // This timestamp and the one read in the assertion bracket the moment the service sets its
        // alarm, so the trigger time is checked as a window.
        long before = System.currentTimeMillis();
        // A snooze_notification_duration of 5 leads to an RTC alarm 300_000 ms ahead, so the
        // duration is read as minutes: 5 × 60_000.
        startService(SnoozeNotificationService.class, new Intent(app(), SnoozeNotificationService.class)
                .putExtra("notif_json", json).putExtra("snooze_notification", true).putExtra("tray_id", 0)
                .putExtra("tray_tag", "snz").putExtra("snooze_notification_duration", 5));
        assertNull(title("snz"));
        ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        assertTrue(alarm.triggerAtTime >= before + 300_000 && alarm.triggerAtTime <= System.currentTimeMillis() + 300_000);

        alarms().fireAlarm(alarm);
        idle();
        // Firing the alarm queued a start of the snooze service. Running that intent through the
        // service shows the notification again with its first title.
        startService(SnoozeNotificationService.class, shadowOf(app()).getNextStartedService());
        assertEquals("Snoozed", title("snz"));
    }

    @Test
    public void snoozeServiceOpenAppLaunchesTheAppAndDismissesUnlessAskedNotTo() {
        String json = payload("open", "Open");
        post(json);
        // With open_app set, the service starts MainActivity with the payload as fb-push-json and
        // only FLAG_ACTIVITY_NEW_TASK. The dismiss extra set to false keeps the notification in
        // the tray.
        Intent open = new Intent(app(), SnoozeNotificationService.class).putExtra("notif_json", json)
                .putExtra("open_app", true).putExtra("tray_tag", "open").putExtra("open_app_dismiss_notificatoin", false);
        startService(SnoozeNotificationService.class, open);
        Intent launched = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.facebook.lite.MainActivity", launched.getComponent().getClassName());
        assertEquals(json, launched.getStringExtra("fb-push-json"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, launched.getFlags());
        assertEquals("Open", title("open"));

        // putExtra changes the same intent, so this run differs only in the dismiss extra, and now
        // the notification is removed.
        startService(SnoozeNotificationService.class, open.putExtra("open_app_dismiss_notificatoin", true));
        assertNull(title("open"));
    }

    /**
     * Sets and fires a snooze timer by hand, using the TrayId hash of (snz, 0) as the
     * PendingIntent request code. It then checks that the receiver has cancelled that
     * PendingIntent.
     */
    private static void fireSnoozeTimer(String strategy, String json) {
        int requestCode = new TrayId("snz", 0).hashCode();
        Intent timer = new Intent(app(), NotificationsSnoozeTimerReceiver.class).putExtra("fb-push-id", 0)
                .putExtra("fb-push-tag", "snz").putExtra("original-json", json).putExtra("snooze-strategy", strategy);
        alarmManager().set(AlarmManager.RTC, System.currentTimeMillis() + 60_000, PendingIntent.getBroadcast(app(),
                requestCode, timer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle();
        // PendingIntent matching ignores extras, so a bare intent to the receiver with the same
        // request code finds the timer if it still exists. FLAG_NO_CREATE makes the call return
        // null when it does not.
        assertNull(PendingIntent.getBroadcast(app(), requestCode, new Intent(app(), NotificationsSnoozeTimerReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
    }

    @Test
    public void snoozeTimerRedisplaysOnlyHeldBackNotificationsUpdatesOnlyShownOnesAndEndsTheTimer() {
        post(payload("snz", "Old"));
        // While the notification is still shown, redisplay leaves its content alone; update_only
        // replaces it, as the next check shows.
        fireSnoozeTimer("redisplay", payload("snz", "New"));
        assertEquals("Old", title("snz"));
        fireSnoozeTimer("update_only", payload("snz", "New"));
        assertEquals("New", title("snz"));

        // Once the notification is gone, update_only posts nothing and redisplay brings it back
        // with the timer's payload.
        manager().cancel("snz", 0);
        fireSnoozeTimer("update_only", payload("snz", "Newer"));
        assertNull(title("snz"));
        fireSnoozeTimer("redisplay", payload("snz", "Back"));
        assertEquals("Back", title("snz"));
    }

    @Test
    public void recoveryRepostsRecentNotificationsAfterRebootAndOnlyTidiesTheRecordAfterUpgrade() {
        post(payload("recent", "Recent"));
        // Adds a record with posted_time 1, far older than the notification just posted, so the
        // reboot path has an old entry and a recent entry to tell apart.
        app().getSharedPreferences("tray_notifications", Context.MODE_PRIVATE).edit().putString("old",
                "{\"payload\":" + JSONObject.quote(payload("old", "Old")) + ",\"posted_time\":1}").commit();
        // Emptying the tray means anything shown after the broadcast was posted again by recovery.
        manager().cancelAll();

        int reboots = events("notif_recovery", "reason", "reboot");
        send(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app().getPackageName()));
        // Recovery runs in the background. The wait ends once a notif_recovery event with reason
        // reboot is logged beyond the count taken before; it fails after about 1000 tries.
        await(() -> events("notif_recovery", "reason", "reboot") > reboots);
        assertEquals("Recent", title("recent"));
        // The old record is neither shown again nor kept in the store.
        assertNull(title("old"));
        assertFalse(TrayNotifications.stored(app()).containsKey("old"));

        manager().cancelAll();
        int upgrades = events("notif_recovery", "reason", "upgrade");
        // The upgrade broadcast is addressed to NotifRecoveryReceiver directly. After it, nothing
        // is posted again and every stored record is cleared.
        send(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setClass(app(), NotifRecoveryReceiver.class));
        await(() -> events("notif_recovery", "reason", "upgrade") > upgrades);
        assertNull(title("recent"));
        assertTrue(TrayNotifications.stored(app()).isEmpty());
    }

    @Test
    public void quickActionServiceRemovesTheNotificationAndRecordsUnsupportedActions() {
        String json = payload("qa", "Quick");
        Intent action = new Intent(app(), NotificationQuickActionService.class).putExtra("notif_json", json);
        post(json);
        // Without a quick_action extra the service leaves the notification in place.
        startService(NotificationQuickActionService.class, action);
        assertEquals("Quick", title("qa"));

        int unsupported = events("notification_quick_action_unsupported", null, null);
        // dismiss removes the notification and is not counted as unsupported.
        startService(NotificationQuickActionService.class, new Intent(action).putExtra("quick_action", "dismiss"));
        assertNull(title("qa"));
        assertEquals(unsupported, events("notification_quick_action_unsupported", null, null));

        post(json);
        // reply is not handled by the service: the notification is still removed, and one
        // unsupported event is logged.
        startService(NotificationQuickActionService.class, new Intent(action).putExtra("quick_action", "reply"));
        assertNull(title("qa"));
        assertEquals(unsupported + 1, events("notification_quick_action_unsupported", null, null));
    }

    @Test
    public void loggingServiceLogsTheClickWithItsDataAndRemovesTheNotification() {
        String json = payload("lg", "Logged");
        Intent click = new Intent(app(), NotificationLoggingService.class).putExtra("notif_json", json);
        post(json);
        // Counting separately by data and by notification_type shows that one click event carries
        // both logging_data and the payload's type, comment, since thread key 0 gives that type.
        int clicks = events("ema_notification_action_button_click", "data", "open");
        int typed = events("ema_notification_action_button_click", "notification_type", "comment");
        startService(NotificationLoggingService.class, new Intent(click).putExtra("logging_data", "open"));
        assertNull(title("lg"));
        assertEquals(clicks + 1, events("ema_notification_action_button_click", "data", "open"));
        assertEquals(typed + 1, events("ema_notification_action_button_click", "notification_type", "comment"));

        post(json);
        int all = events("ema_notification_action_button_click", null, null);
        // Without logging_data the notification is still removed, but no click event of any kind
        // is logged.
        startService(NotificationLoggingService.class, click);
        assertNull(title("lg"));
        assertEquals(all, events("ema_notification_action_button_click", null, null));
    }
}
