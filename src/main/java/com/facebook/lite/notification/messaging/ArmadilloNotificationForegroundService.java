/*
 * Runs a short-lived foreground service that shows an ongoing "Checking for new messages"
 * notification. Each start with a non-null intent records the start id and makes sure the
 * notification channel exists. It then builds the notification with a content intent that carries
 * the current user id, enters the foreground, and posts mStopForegroundRunnable on the main looper
 * after a delay read from config, which defaults to 10000 ms. onDestroy removes that pending
 * runnable so it cannot run once the service is torn down.
 */
package com.facebook.lite.notification.messaging;

import common.AppContext;
import common.AppState;
import common.Checks;
import X.ConfigProvider;
import common.ErrorReporter;
import common.ForegroundServiceTimeout;
import common.ForegroundServiceTracker;
import common.NotificationBuilder;
import common.NotificationIcons;
import common.NotificationIntentFactory;
import common.NotificationParams;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.facebook.lite.R;

public class ArmadilloNotificationForegroundService extends Service {
    /**
     * Main-looper handler that both posts the timeout and, in onDestroy, removes it; the same
     * instance must do both.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Start id from the latest onStartCommand with a non-null intent; 0 until then.
     */
    public int mStartId = 0;
    public final Runnable mStopForegroundRunnable;
    public final NotificationIntentFactory mNotificationIntentFactory;

    public final IBinder onBind(Intent intent) {
        return null;
    }

    public final void onDestroy() {
        // The pending timeout is cancelled before teardown so it cannot run against a destroyed
        // service.
        this.mHandler.removeCallbacks(this.mStopForegroundRunnable);
        super.onDestroy();
        ForegroundServiceTracker.onServiceDestroyed(this);
    }

    public ArmadilloNotificationForegroundService() {
        this.mStopForegroundRunnable = new ForegroundServiceTimeout(this);
        this.mNotificationIntentFactory = new NotificationIntentFactory();
    }

    /**
     * A null intent skips all setup, so no notification is shown and no timeout is posted; the
     * return value is the same either way.
     */
    public final int onStartCommand(Intent intent, int i, int i2) {
        if (intent != null) {
            this.mStartId = i2;
            Object notificationService = AppContext.get().getSystemService("notification");
            Checks.checkNotNull(notificationService);
            ((NotificationManager) notificationService).createNotificationChannel(new NotificationChannel("110_foreground_service", "Secure Message checking channel", 4));
            Context appContext = AppContext.get();
            String contentText = AppState.translate("Checking for new messages");
            NotificationBuilder builder = new NotificationBuilder(this, "110_foreground_service");
            builder.setSmallIcon(NotificationIcons.getSmallIcon());
            builder.setContentTitle(appContext.getString(R.string.app_full_name));
            builder.setContentText(contentText);
            // Ongoing means the user cannot swipe the notification away, and alert-once keeps a
            // re-posted notification from alerting again.
            builder.ongoing = true;
            builder.onlyAlertOnce = true;
            builder.notification.when = 0L;
            builder.applyDefaults();
            long userId = AppState.session.getUserId();
            // Fixed params (zero count and timestamp, the "no_id" notification id, and the
            // foreground-service flag) leave the current user id as the only value that varies in
            // the content intent.
            NotificationParams params = new NotificationParams();
            params.userId = userId;
            params.count = 0;
            params.timestamp = 0L;
            params.notificationId = "no_id";
            params.isForegroundService = true;
            builder.contentIntent = this.mNotificationIntentFactory.createContentIntent(appContext, params, "");
            Notification notification = builder.build();
            // If entering the foreground throws, the error is reported and the timeout below is
            // still posted.
            try {
                startForeground(20030, notification);
            } catch (Throwable th) {
                String str = "Aramdillo foreground service cant start";
                ErrorReporter.instance.report(str, th, 1000, (short) 1172);
            }
            // Each start posts its own timeout; removeCallbacks in onDestroy clears every pending
            // copy.
            this.mHandler.postDelayed(this.mStopForegroundRunnable, ConfigProvider.get().getLong(4611699359673745408L, 10000L));
        }
        return 1;
    }
}
