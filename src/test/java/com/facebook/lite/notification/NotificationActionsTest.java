/*
 * Exercises what happens around a posted notification: the like receiver and the mute dialog; the
 * action buttons, snooze and expiry alarms and logging service a payload can add; the home-screen
 * widget; the share-sheet chooser callback; the shortcut receiver; and the install referrer
 * receiver. Posting, sending broadcasts, starting services, idling loopers and counting logged
 * events go through NotificationTestSupport helpers. Where work finishes later, the tests use
 * await to poll until a logged event count rises. tearDown resets process state after each test.
 */
package com.facebook.lite.notification;

import static com.facebook.lite.notification.NotificationTestSupport.app;
import static com.facebook.lite.notification.NotificationTestSupport.await;
import static com.facebook.lite.notification.NotificationTestSupport.alarms;
import static com.facebook.lite.notification.NotificationTestSupport.events;
import static com.facebook.lite.notification.NotificationTestSupport.idle;
import static com.facebook.lite.notification.NotificationTestSupport.payload;
import static com.facebook.lite.notification.NotificationTestSupport.post;
import static com.facebook.lite.notification.NotificationTestSupport.receiver;
import static com.facebook.lite.notification.NotificationTestSupport.send;
import static com.facebook.lite.notification.NotificationTestSupport.startService;
import static com.facebook.lite.notification.NotificationTestSupport.title;
import static com.facebook.lite.notification.NotificationTestSupport.tray;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.GatewayMessageQueue;
import X.LiteMessage;
import X.LitePrefs;
import X.LoggingController;

import android.app.Notification;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.lite.FreshProcess;
import com.facebook.lite.R;
import com.facebook.lite.notification.messaging.LikeMessageReceiver;
import com.facebook.lite.notification.messaging.MuteThreadActivity;
import com.facebook.lite.notification.widget.receiver.NotificationsWidgetAppUpgradeReceiver;
import com.facebook.lite.notification.widget.receiver.NotificationsWidgetProvider;
import com.facebook.lite.service.NotificationLoggingService;
import com.facebook.lite.service.NotificationQuickActionService;
import com.facebook.lite.service.SnoozeNotificationService;
import com.facebook.lite.shortcuts.ShortcutCreationReceiver;
import com.facebook.redex.KindedClickListener;

import common.ThreadMutes;
import common.UpdateReason;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** What the user does with notifications (like, mute, widget) and the share and shortcut callbacks. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionsTest {

    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    @Test
    public void likeIsSentForTheThreadAndWithNoMessagingEngineTheNotificationStays() {
        // Posts a notification tagged lk, titled Chat, for thread 7.
        post(payload("lk", "Chat", 7));
        int toasts = ShadowToast.shownToastCount();
        // Without a thread key, the receiver does nothing, not even show a toast.
        send(new Intent(app(), LikeMessageReceiver.class).putExtra("notif.tag", "lk"));
        assertEquals(toasts, ShadowToast.shownToastCount());

        send(new Intent(app(), LikeMessageReceiver.class).putExtra("thread.key", 7L).putExtra("notif.tag", "lk")
                .putExtra("notif.id", 0));
        // With the key, it shows the sending toast; with no messaging engine loaded the send
        // fails, and the failure toast follows.
        assertTrue(ShadowToast.showedToast("Sending like\u2026"));
        assertTrue(ShadowToast.showedToast("Like failed to send."));
        // The notification stays in the tray because the like did not go through.
        assertEquals("Chat", title("lk"));
        LikeMessageReceiver like = receiver(LikeMessageReceiver.class);
        // The receiver handled the broadcast asynchronously through goAsync, and its pending
        // result was finished.
        assertTrue(shadowOf(like).wentAsync());
        assertTrue(shadowOf(shadowOf(like).getOriginalPendingResult()).getFuture().isDone());
    }

    private static Intent saved(PendingIntent intent) {
        return shadowOf(intent).getSavedIntent();
    }

    @Test
    public void aMessageCarriesLikeAndMuteAndThePayloadsButtonsAndTimersLeadToTheirHandlers() throws Exception {
        // Seconds since the epoch, the unit of snooze_time and expiry_time in the payload.
        long now = System.currentTimeMillis() / 1000;
        // Three payload buttons: a quick action, a snooze of duration 5, and one that only carries
        // logging data.
        JSONArray buttons = new JSONArray().put(new JSONObject().put("title", "Read").put("quick_action", "read"))
                .put(new JSONObject().put("title", "Later").put("snooze_notification_duration", 5))
                .put(new JSONObject().put("title", "Open").put("logging_data", "open"));
        String json = new JSONObject(payload("act", "Chat", 7)).put("actions", buttons).put("snooze_strategy",
                "redisplay").put("snooze_time", now + 60).put("expiry_time", now + 120).toString();
        post(json);
        Notification.Action[] actions = tray().getNotification("act", 0).actions;
        // Like and Mute come first for a message with a thread, followed by the payload's buttons
        // in order.
        assertEquals("[Like, Mute, Read, Later, Open]",
                Arrays.toString(Arrays.stream(actions).map(action -> action.title).toArray()));
        // Sending the like action runs the like receiver, as the toast shows.
        actions[0].actionIntent.send();
        idle();
        assertTrue(ShadowToast.showedToast("Sending like\u2026"));
        // The mute button opens the dialog for thread 7 and carries the notification's tag, so the
        // dialog can remove that notification.
        Intent mute = saved(actions[1].actionIntent);
        assertEquals(MuteThreadActivity.class.getName(), mute.getComponent().getClassName());
        assertEquals(7L, mute.getLongExtra("thread.key", 0));
        assertEquals("act", mute.getStringExtra("notif.tag"));
        assertEquals(NotificationQuickActionService.class.getName(),
                saved(actions[2].actionIntent).getComponent().getClassName());
        assertEquals(SnoozeNotificationService.class.getName(),
                saved(actions[3].actionIntent).getComponent().getClassName());

        // Maps each alarm to the receiver class it fires, so the snooze and removal timers can be
        // found.
        Map<String, ScheduledAlarm> timers = new HashMap<>();
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            timers.put(saved(alarm.operation).getComponent().getClassName(), alarm);
        }
        ScheduledAlarm snooze = timers.get(NotificationsSnoozeTimerReceiver.class.getName());
        // The snooze fires at snooze_time converted from seconds to milliseconds: (now + 60) *
        // 1000.
        assertEquals((now + 60) * 1000, snooze.triggerAtTime);
        assertEquals("redisplay", saved(snooze.operation).getStringExtra("snooze-strategy"));
        // Firing the expiry timer removes the notification from the tray.
        alarms().fireAlarm(timers.get(NotificationsRemovalTimerReceiver.class.getName()));
        idle();
        assertNull(title("act"));

        // Posted again so the Open button's logging intent can be run.
        post(json);
        int clicks = events("ema_notification_action_button_click", "data", "open");
        // The logging service logs one click with the button's logging data and removes the
        // notification.
        startService(NotificationLoggingService.class, saved(tray().getNotification("act", 0).actions[4].actionIntent));
        assertEquals(clicks + 1, events("ema_notification_action_button_click", "data", "open"));
        assertNull(title("act"));
    }

    private static MuteThreadActivity muteDialog(long threadKey, String tag) {
        Intent intent = new Intent(app(), MuteThreadActivity.class).putExtra("thread.key", threadKey)
                .putExtra("notif.tag", tag).putExtra("notif.id", 0);
        return Robolectric.buildActivity(MuteThreadActivity.class, intent).setup().get();
    }

    private static RadioButton option(MuteThreadActivity dialog, String label) {
        // The popup's third child is the radio group of durations.
        RadioGroup group = (RadioGroup) dialog.mPopupView.getChildAt(2);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(label)) {
                return button;
            }
        }
        // Fails the test when no option has the label.
        throw new AssertionError(label);
    }

    private static long mutedUntil(long threadKey) {
        // The mute end time in epoch milliseconds, stored under the thread key in muted_threads; 0
        // when the thread is not muted.
        return app().getSharedPreferences("muted_threads", Context.MODE_PRIVATE).getLong(Long.toString(threadKey), 0L);
    }

    @Test
    public void muteOkMutesTheChatForThePreselectedEightHoursAndRemovesItsNotification() {
        post(payload("mt", "Chat", 42));
        MuteThreadActivity dialog = muteDialog(42, "mt");
        // Eight hours is preselected when the dialog opens.
        assertTrue(option(dialog, MuteThreadActivity.label8Hours).isChecked());
        long before = System.currentTimeMillis();
        dialog.mOKButton.performClick();
        // Subtracting eight hours, 28,800,000 ms, must give a time between the clock readings
        // taken before and after the click.
        long muted = mutedUntil(42) - 8 * 3_600_000L;
        assertTrue(muted >= before && muted <= System.currentTimeMillis());
        // OK also removes the thread's notification and closes the dialog.
        assertNull(title("mt"));
        assertTrue(dialog.isFinishing());

        post(payload("mt2", "Later", 42));
        // A later notification for the muted thread is not shown.
        assertNull(title("mt2"));
        assertTrue(ThreadMutes.isMuted(app(), 42));
    }

    @Test
    public void muteDurationsCancelAndAnUnsetDefault() {
        String[] labels = {MuteThreadActivity.label15Minutes, MuteThreadActivity.label1Hour,
                MuteThreadActivity.label24Hours};
        // Seconds per option: 15 minutes is 900, one hour is 3600 and 24 hours is 86400.
        long[] seconds = {900, 3600, 86400};
        for (int i = 0; i < labels.length; i++) {
            // Thread keys 100 to 102 give each option its own entry; no notification is posted
            // under the tag none.
            MuteThreadActivity dialog = muteDialog(100 + i, "none");
            option(dialog, labels[i]).performClick();
            long before = System.currentTimeMillis();
            dialog.mOKButton.performClick();
            long muted = mutedUntil(100 + i) - seconds[i] * 1000;
            assertTrue(labels[i], muted >= before && muted <= System.currentTimeMillis());
        }
        MuteThreadActivity forever = muteDialog(110, "none");
        option(forever, MuteThreadActivity.labelUntilTurnedOn).performClick();
        forever.mOKButton.performClick();
        // Muting until turned back on is stored as Long.MAX_VALUE, a time that is never reached.
        assertEquals(Long.MAX_VALUE, mutedUntil(110));

        post(payload("kept", "Chat", 111));
        MuteThreadActivity cancelled = muteDialog(111, "kept");
        ((Button) ((ViewGroup) cancelled.mPopupView.getChildAt(3)).getChildAt(0)).performClick();
        // The first button of the popup's fourth child cancels: nothing is muted and the
        // notification remains.
        assertFalse(ThreadMutes.isMuted(app(), 111));
        assertEquals("Chat", title("kept"));
        assertTrue(cancelled.isFinishing());

        // Storing 0 under this flag leaves no duration preselected, and OK stays disabled until an
        // option is picked.
        app().getSharedPreferences("experiment_config", Context.MODE_PRIVATE).edit()
                .putLong("4611699359677677568", 0).commit();
        MuteThreadActivity unset = muteDialog(112, "none");
        assertNull(unset.mSelectedValue);
        assertFalse(unset.mOKButton.isEnabled());
        option(unset, MuteThreadActivity.label1Hour).performClick();
        assertTrue(unset.mOKButton.isEnabled());
    }

    private static String widgetText(ShadowAppWidgetManager widgets, int id) {
        // The text of the widget's item list as last drawn for that widget id.
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.notif_widget_items)).getText().toString();
    }

    /**
     * Counts widget_update events for the reason before running the trigger, then waits for one
     * more, so the redraw is finished before the view is read.
     */
    private static void awaitWidgetUpdate(Integer reason, Runnable trigger) {
        int before = events("widget_update", "reason", reason);
        trigger.run();
        await(() -> events("widget_update", "reason", reason) > before);
    }

    @Test
    public void widgetRedrawsOnForceUpdateAndAfterUpgrade() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
        // Binds widget id 7 to the provider, so updates are drawn into it.
        widgets.bindAppWidgetId(7, new ComponentName(app(), NotificationsWidgetProvider.class));
        post(payload("w", "Ann"));
        awaitWidgetUpdate(UpdateReason.FORCE_UPDATE, () -> send(new Intent(
                "com.facebook.lite.notification.widget.ACTION_FORCE_UPDATE").setPackage(app().getPackageName())));
        // Each line is the title and the payload's message, m, joined by ": ".
        assertEquals("Ann: m", widgetText(widgets, 7));

        ((TextView) widgets.getViewFor(7).findViewById(R.id.notif_widget_items)).setText("stale");
        // The view was overwritten with stale text, so seeing the item text again proves that the
        // upgrade receiver redrew it.
        awaitWidgetUpdate(UpdateReason.APP_UPGRADE, () -> send(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED)
                .setClass(app(), NotificationsWidgetAppUpgradeReceiver.class)));
        assertEquals("Ann: m", widgetText(widgets, 7));
    }

    private static void record(String tag, String title, long postedTime) throws Exception {
        // A stored tray record is the payload plus its posted time, kept under its tag in
        // tray_notifications.
        JSONObject record = new JSONObject().put("payload", payload(tag, title)).put("posted_time", postedTime);
        app().getSharedPreferences("tray_notifications", Context.MODE_PRIVATE).edit()
                .putString(tag, record.toString()).commit();
    }

    @Test
    public void widgetShowsTheEmptyStateForNoOrUnreadableRecordsAndTheNewestItemsThatFit() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
        widgets.bindAppWidgetId(8, new ComponentName(app(), NotificationsWidgetProvider.class));
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app(),
                NotificationsWidgetProvider.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {8});
        // An unreadable record is skipped, which leaves nothing to show.
        app().getSharedPreferences("tray_notifications", Context.MODE_PRIVATE).edit().putString("bad", "{oops").commit();
        awaitWidgetUpdate(UpdateReason.SCHEDULED_UPDATE, () -> send(update));
        assertEquals(app().getString(R.string.notif_widget_empty), widgetText(widgets, 8));
        // The empty state also sets the rendering-content pref to false; it reads true when unset.
        assertFalse(LitePrefs.getBoolean("fblite_small_widget_rendering_content", true));

        record("a", "A", 1000);
        record("b", "B", 3000);
        record("c", "C", 2000);
        awaitWidgetUpdate(UpdateReason.SCHEDULED_UPDATE, () -> send(update));
        // Items are ordered newest first by posted_time: B at 3000, C at 2000, A at 1000.
        assertEquals("B: m\nC: m\nA: m", widgetText(widgets, 8));

        Bundle small = new Bundle();
        // A minimum height of 80 leaves room for a single line, so only the newest item, B,
        // remains.
        small.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 80);
        awaitWidgetUpdate(UpdateReason.OPTIONS_CHANGED, () -> send(new Intent(
                AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setClass(app(), NotificationsWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 8).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, small)));
        assertEquals("B: m", widgetText(widgets, 8));
    }

    @Test
    public void theShareSheetTellsItsReceiverWhichAppWasChosen() throws Exception {
        int chosen = events("native_share_sheet_target_chosen", "target_package", "com.example.chat");
        new KindedClickListener(6, app()).onClick(null);
        // The click starts an activity whose intent carries the chooser's result sender.
        IntentSender sender = shadowOf(app()).getNextStartedActivity().getParcelableExtra(
                Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender.class);
        // Reports a chosen component through that sender; the receiver logs the component's
        // package and stores it as the last share target.
        sender.sendIntent(app(), 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("com.example.chat", "com.example.chat.ShareActivity")), null, null);
        idle();
        await(() -> events("native_share_sheet_target_chosen", "target_package", "com.example.chat") > chosen);
        assertEquals("com.example.chat", LitePrefs.getString("last_share_target_package", null));
    }

    @Test
    public void shortcutReceiverTellsTheServerWhichShortcutWasCreated() {
        LoggingController.current();
        GatewayMessageQueue queue = LoggingController.gatewayConnectionManager().scheduler.queue;
        while (queue.poll() != null) {
            // Only the messages sent from here on are looked at.
        }
        // The id is sent as four big-endian bytes under the message type checked below: 7 becomes
        // 0, 0, 0, 7.
        send(new Intent(app(), ShortcutCreationReceiver.class).putExtra("shortcut_id", 7));
        // With no shortcut_id extra, the id sent is -1, so all four bytes are 0xFF.
        send(new Intent(app(), ShortcutCreationReceiver.class));
        LiteMessage created = queue.poll();
        assertEquals(261, created.type);
        assertArrayEquals(new byte[] {0, 0, 0, 7}, created.toByteArray());
        assertArrayEquals(new byte[] {-1, -1, -1, -1}, queue.poll().toByteArray());
    }

    @Test
    public void installReferrerIsKeptWithItsPrefixUntilTheClientExists() {
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app().getPackageName());
        // The referrer is stored with lvb=true& placed before it.
        send(new Intent(referrer).putExtra("referrer", "utm_source=store"));
        assertEquals("lvb=true&utm_source=store", LitePrefs.getString("referrer_data", null));
        // A later empty referrer does not overwrite the stored one.
        send(new Intent(referrer).putExtra("referrer", ""));
        assertEquals("lvb=true&utm_source=store", LitePrefs.getString("referrer_data", null));
    }
}
