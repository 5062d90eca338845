package com.facebook.lite.notification;

import static org.robolectric.Shadows.shadowOf;

import X.AnalyticsEvent;
import X.LoggingController;
import X.NotificationParams;
import X.NotificationPresenter;
import X.SystemTrayNotification;

import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

/** What the notification tests share: the tray, alarms, broadcasts, services and logged events. */
final class NotificationTestSupport {
    private NotificationTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static NotificationManager manager() {
        return app().getSystemService(NotificationManager.class);
    }

    static ShadowNotificationManager tray() {
        return shadowOf(manager());
    }

    static AlarmManager alarmManager() {
        return app().getSystemService(AlarmManager.class);
    }

    static ShadowAlarmManager alarms() {
        return shadowOf(alarmManager());
    }

    /** A push payload that sits in the tray under tag; a chat message when threadKey is not 0. */
    static String payload(String tag, String title, long threadKey) {
        try {
            JSONObject json = new JSONObject().put("tag", tag).put("title", title).put("message", "m");
            return (threadKey == 0 ? json.put("type", "comment") : json.put("type", "msg").put("thread_key", threadKey))
                    .toString();
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    static String payload(String tag, String title) {
        return payload(tag, title, 0);
    }

    /** Shows the payload as a received push is shown. */
    static void post(String json) {
        try {
            NotificationPresenter.display(new NotificationParams(app(), 0, null, json, null, "", "", 0, 0L, false,
                    false, false), SystemTrayNotification.parse(json));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The title of the notification in the tray under (tag, 0), or null when there is none. */
    static String title(String tag) {
        Notification notification = tray().getNotification(tag, 0);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the broadcast and lets the main thread deliver it. */
    static void send(Intent intent) {
        app().sendBroadcast(intent);
        idle();
    }

    /** The receiver instance registered from the manifest. */
    static <T extends BroadcastReceiver> T receiver(Class<T> type) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app()).getRegisteredReceivers()) {
            if (type.isInstance(wrapper.broadcastReceiver)) {
                return type.cast(wrapper.broadcastReceiver);
            }
        }
        throw new AssertionError(type + " is not registered");
    }

    /** Starts the service with the intent as the system does, and waits until it has handled it. */
    static void startService(Class<? extends IntentService> type, Intent intent) {
        ServiceController<? extends IntentService> controller =
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
        shadowOf((Looper) ReflectionHelpers.getField(controller.get(), "mServiceLooper")).idle();
        controller.destroy();
    }

    /** How many events of this name were logged, with the value under key when key is not null. */
    static int events(String name, String key, Object value) {
        int count = 0;
        for (AnalyticsEvent event : LoggingController.eventStore.load().events) {
            if (event.name.equals(name) && (key == null || Objects.equals(event.params.get(key), value))) {
                count++;
            }
        }
        return count;
    }

    /** Waits for background work to bring the condition about. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError("Timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
