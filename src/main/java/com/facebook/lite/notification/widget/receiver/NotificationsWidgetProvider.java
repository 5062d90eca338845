/*
 * Drives the notifications home-screen widget through its lifecycle. onEnabled schedules a
 * repeating force-update alarm, registers an app-state listener and a user-present receiver, and
 * logs a one-time install event. onDisabled undoes each of these and logs an uninstall event with
 * tracking info for the cached items. onUpdate and onAppWidgetOptionsChanged keep the broadcast
 * alive with goAsync and run WidgetUpdateTask in the background. Their finish callbacks end the
 * broadcast through finishBroadcast, where finishState lets only the first finish point on an
 * instance call finish.
 */
package com.facebook.lite.notification.widget.receiver;

import X.AnalyticsEvent;
import common.AnalyticsLogger;
import common.AppContext;
import common.AppState;
import common.AppStateListener;
import common.AppStateListeners;
import common.AtomicReferences;
import X.BackgroundExecutors;
import common.ErrorReporter;
import X.EventExtras;
import X.EventPriority;
import common.ExtrasArray;
import common.FinishPoint;
import common.NamedAnalyticsEvent;
import common.OptionsChangedFinishCallback;
import common.Receivers;
import common.Startup;
import common.UpdateFinishCallback;
import common.UpdateReason;
import common.UserPresentReceiver;
import common.WidgetAppStateListener;
import common.WidgetData;
import common.WidgetItem;
import common.WidgetLoggingContext;
import common.WidgetUpdateTask;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public class NotificationsWidgetProvider extends AppWidgetProvider {
    /**
     * 900000 ms, which is 15 minutes between forced updates.
     */
    public static final int UPDATE_PERIOD_MS = 900000;
    /**
     * Static, so one receiver is shared by all provider instances; null while the widget is
     * disabled or before it is first enabled.
     */
    public static UserPresentReceiver userPresentReceiver;
    public static final AppStateListener widgetStateListener = new WidgetAppStateListener(0);
    /**
     * Starts at NONE; the first finishBroadcast call on this instance swaps in its own finish
     * point.
     */
    public final AtomicReference finishState = new AtomicReference(FinishPoint.NONE);

    public static void finishBroadcast(PendingResult pendingResult, FinishPoint finishPoint, NotificationsWidgetProvider notificationsWidgetProvider) {
        AtomicReference atomicReference = notificationsWidgetProvider.finishState;
        // Only the first finish point may finish the broadcast; later ones are logged.
        if (!(AtomicReferences.compareAndSet(FinishPoint.NONE, finishPoint, atomicReference))) {
            // Logs the finish point that already won together with the one that arrived late, with
            // no extra info.
            logFinishFailure((FinishPoint) atomicReference.get(), finishPoint, null);
        } else {
            // If finish throws IllegalStateException, the failure is logged, and the state keeps
            // this finish point as the winner.
            try {
                pendingResult.finish();
            } catch (IllegalStateException e) {
                logFinishFailure((FinishPoint) atomicReference.get(), finishPoint, e.getMessage());
            }
        }
    }

    public static void logFinishFailure(FinishPoint previousFinishPoint, FinishPoint newFinishPoint, String str) {
        // The sync interval is -1 when no sync time is stored, otherwise whole seconds since the
        // last sync; for example, a sync 90500 ms ago gives 90. A negative difference is left
        // undivided, in milliseconds.
        long lastSyncTime = AppState.getLong("fblite_small_widget_last_sync_time", -1);
        long currentTimeMillis = lastSyncTime != -1 ? System.currentTimeMillis() - lastSyncTime : -1;
        if (currentTimeMillis >= 0) {
            currentTimeMillis /= 1000;
        }
        // The message is the prefix, previous point, new point, interval, then the extra info,
        // which prints as "null" when none is given.
        StringBuilder stringBuilder = new StringBuilder("Failed-to-finish-broadcast-at-prev-finish-point-");
        stringBuilder.append(previousFinishPoint);
        stringBuilder.append("-new-finish-point-");
        stringBuilder.append(newFinishPoint);
        stringBuilder.append("-sync-interval-");
        stringBuilder.append(currentTimeMillis);
        stringBuilder.append("-additional-info-");
        stringBuilder.append(str);
        ErrorReporter.instance.logMessage(stringBuilder.toString(), (short) 2, (short) 960);
    }

    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        // A null bundle does nothing, and the broadcast is not held.
        if (bundle != null) {
            // Only the changed widget id is updated, wrapped in a one-element array.
            int[] iArr = new int[]{i};
            PendingResult goAsync = goAsync();
            Integer reason = UpdateReason.OPTIONS_CHANGED;
            OptionsChangedFinishCallback finishCallback = new OptionsChangedFinishCallback(goAsync, this);
            // Startup is made ready on the receiver thread before the background task is queued.
            Startup.ensureReady();
            BackgroundExecutors.DEFAULT.execute(new WidgetUpdateTask(context, bundle, finishCallback, reason, iArr));
        }
    }

    public final void onDisabled(Context context) {
        AppState.putBoolean("fblite_small_widget_placed", false);
        AppState.putBoolean("fblite_small_widget_rendering_content", false);
        // Install time is read before its key is removed so the uninstall event can report it; it
        // is -1 if it was never stored.
        String installTimeKey = "fblite_small_notifications_widget_install_time";
        long installTime = AppState.getLong(installTimeKey, -1);
        AppState.remove(installTimeKey);
        AnalyticsEvent event = new NamedAnalyticsEvent("widget_uninstall");
        EventExtras generalContext = WidgetLoggingContext.create();
        ExtrasArray trackingInfos = new ExtrasArray();
        WidgetData widgetData = WidgetData.getInstance();
        ImmutableCollection items;
        // Data never fetched (lastFetchTime 0) or null items both yield an empty list, so the
        // event then carries empty tracking infos.
        if (widgetData.lastFetchTime == 0L || (items = widgetData.items) == null) {
            items = ImmutableList.of();
        }
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            trackingInfos.add(((WidgetItem) iterator.next()).trackingInfo);
        }
        EventExtras extras = event.extras;
        extras.put("tracking_infos", trackingInfos);
        extras.put("general_context", generalContext);
        event.putLong("install_time", installTime);
        AnalyticsLogger.instance.log(event, EventPriority.MUST_HAVE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        if (alarmManager != null) {
            // Same target, action and request code 0 as in onEnabled, so getBroadcast returns the
            // matching PendingIntent and cancel removes the scheduled alarm.
            Intent intent = new Intent(context, NotificationsWidgetForceUpdateReceiver.class);
            intent.setAction("com.facebook.lite.notification.widget.ACTION_FORCE_UPDATE");
            PendingIntent forceUpdatePendingIntent = PendingIntent.getBroadcast(context, 0, intent, 301989888);
            if (forceUpdatePendingIntent != null) {
                alarmManager.cancel(forceUpdatePendingIntent);
            }
        }
        AppStateListeners.remove(widgetStateListener);
        // The static field is cleared after unregistering so a later onEnabled registers a fresh
        // receiver.
        if (userPresentReceiver != null) {
            AppContext.get().unregisterReceiver(userPresentReceiver);
            userPresentReceiver = null;
        }
    }

    public final void onEnabled(Context context) {
        // With no cached items there is nothing to render yet, so the rendering flag is cleared.
        if (WidgetData.getInstance().items == null) {
            AppState.putBoolean("fblite_small_widget_rendering_content", false);
        }
        Calendar instance = Calendar.getInstance();
        // The first alarm fires one period from now; later ones repeat every UPDATE_PERIOD_MS,
        // inexactly, so the system may shift them.
        instance.add(14, UPDATE_PERIOD_MS);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        if (alarmManager != null) {
            Intent intent = new Intent(context, NotificationsWidgetForceUpdateReceiver.class);
            intent.setAction("com.facebook.lite.notification.widget.ACTION_FORCE_UPDATE");
            PendingIntent forceUpdatePendingIntent = PendingIntent.getBroadcast(context, 0, intent, 301989888);
            if (forceUpdatePendingIntent != null) {
                alarmManager.setInexactRepeating(1, instance.getTimeInMillis(), UPDATE_PERIOD_MS, forceUpdatePendingIntent);
            }
        }
        AppStateListeners.add(widgetStateListener);
        // The null check stops repeated onEnabled calls from registering a second receiver.
        if (userPresentReceiver == null) {
            userPresentReceiver = new UserPresentReceiver(0);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.USER_PRESENT");
            Context appContext = AppContext.get();
            Receivers.register(userPresentReceiver, appContext, intentFilter);
        }
        // The placed flag makes the install event and install time one-time, until onDisabled
        // clears the flag.
        if (!AppState.getBoolean("fblite_small_widget_placed", false)) {
            AppState.putBoolean("fblite_small_widget_placed", true);
            AppState.putLong("fblite_small_notifications_widget_install_time", System.currentTimeMillis());
            AnalyticsEvent event = new NamedAnalyticsEvent("widget_install");
            EventExtras generalContext = WidgetLoggingContext.create();
            event.extras.put("general_context", generalContext);
            AnalyticsLogger.instance.log(event, EventPriority.MUST_HAVE);
        }
    }

    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // An empty id array does nothing, and the broadcast is not held.
        if (iArr.length != 0) {
            PendingResult goAsync = goAsync();
            Integer reason = UpdateReason.SCHEDULED_UPDATE;
            UpdateFinishCallback finishCallback = new UpdateFinishCallback(goAsync, this);
            Startup.ensureReady();
            // Scheduled updates pass no options bundle, unlike the options-changed path.
            BackgroundExecutors.DEFAULT.execute(new WidgetUpdateTask(context, null, finishCallback, reason, iArr));
        }
    }
}
