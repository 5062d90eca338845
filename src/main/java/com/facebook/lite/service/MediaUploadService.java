/*
 * Keeps a foreground service alive while media uploads finish. onStart runs on the main thread for
 * each start. It counts upload intents, puts the service in the foreground for "startForeground"
 * intents, and wakes waiters on uploadLock for "quit". It then queues every intent for
 * onHandleIntent, which runs on a single worker thread, one intent at a time. For each upload it
 * waits on the latch registered for that mediaId, up to a configured timeout, and then drops the
 * latch. It stops the service once no counted uploads remain.
 */
package com.facebook.lite.service;

import X.AppContextProvider;
import X.StringLocalizer;
import X.ConfigProvider;
import X.ExperimentConfig;
import X.AppState;
import X.MediaLatchRegistry;
import X.AuthenticatorCleaner;
import X.ServiceTrace;
import X.NotificationConfig;
import X.NotificationFactory;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaUploadService extends IntentService {
    /**
     * Static and shared by the whole process; it is set when an upload intent is handled and
     * cleared in onDestroy.
     */
    public static final AtomicBoolean isUploading = new AtomicBoolean();
    /**
     * Every get and remove here is synchronized on the registry itself.
     */
    public static final MediaLatchRegistry mediaLatches = new MediaLatchRegistry();
    /**
     * Raised on the main thread in onStart and lowered on the worker thread in onHandleIntent,
     * hence atomic; it counts upload intents that have not yet started being handled.
     */
    public final AtomicInteger pendingUploadCount = new AtomicInteger();
    /**
     * Read by onCreate only when the experiment flag is on; null gives the default notification.
     */
    public static String pendingNotificationConfig;
    public final Object uploadLock = new Object();

    public MediaUploadService() {
        super("MediaUploadService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The experiment flag defaults to false, so by default the service is not made foreground
        // when it is created.
        if (ExperimentConfig.getInstance().getBoolean(4611699454428643328L, false)) {
            showForegroundNotification(pendingNotificationConfig);
        }
        ServiceTrace.trace("MediaUploadService", "onCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        isUploading.set(false);
        ServiceTrace.trace("MediaUploadService", "onDestroy");
        AuthenticatorCleaner.cleanUp(this);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (!intent.getBooleanExtra("startForeground", false)) {
            isUploading.set(true);
            // Decremented before waiting, so the count reflects only the uploads still queued
            // behind this one.
            this.pendingUploadCount.getAndDecrement();
            long mediaId = intent.getLongExtra("mediaId", 0);
            try {
                // Config 506, defaulting to 120 seconds.
                long timeoutSeconds = ConfigProvider.getInt(506, 120);
                MediaLatchRegistry mediaLatchRegistry = mediaLatches;
                CountDownLatch countDownLatch;
                synchronized (mediaLatchRegistry) {
                    countDownLatch = mediaLatchRegistry.get(mediaId);
                }
                if (countDownLatch != null) {
                    // The boolean result is ignored, so a timeout proceeds exactly as a completed
                    // latch does; with no latch registered there is no wait.
                    countDownLatch.await(timeoutSeconds, TimeUnit.SECONDS);
                }
            } catch (InterruptedException unused) {
                // Interruption only requests a stop; the latch is still removed and the count
                // still checked.
                stopSelf();
            }
            MediaLatchRegistry mediaLatchRegistry2 = mediaLatches;
            synchronized (mediaLatchRegistry2) {
                mediaLatchRegistry2.remove(mediaId);
            }
            // For example, two upload starts raise the count to 2; the first one handled leaves 1
            // and the service keeps running, and the second leaves 0 and it stops.
            if (this.pendingUploadCount.get() == 0) {
                stopSelf();
            }
        }
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        // A null intent is counted as an upload.
        if (intent == null) {
            this.pendingUploadCount.getAndIncrement();
        } else if (intent.getBooleanExtra("startForeground", false)) {
            showForegroundNotification(intent.hasExtra("notificationConfig") ? intent.getStringExtra("notificationConfig") : null);
        } else if ("quit".equals(intent.getAction())) {
            synchronized (this.uploadLock) {
                this.uploadLock.notifyAll();
            }
        } else {
            this.pendingUploadCount.getAndIncrement();
        }
        // Every intent, including "quit" and foreground ones, is queued; onHandleIntent ignores
        // the foreground ones.
        super.onStart(intent, startId);
    }

    /**
     * Uses the id and content from the JSON config when it parses. If the config is absent or
     * unparsable, it falls back to localized default text and id 20021.
     */
    private void showForegroundNotification(String notificationConfigJson) {
        NotificationConfig notificationConfig;
        int uploadingNotificationId;
        Notification uploadingNotification;
        if (notificationConfigJson != null && (notificationConfig = NotificationConfig.parse(notificationConfigJson)) != null) {
            uploadingNotificationId = notificationConfig.notificationId;
            uploadingNotification = NotificationFactory.fromConfig(AppState.instance.context, notificationConfig);
        } else {
            String notificationTitle = StringLocalizer.localize("Uploading your post...");
            String notificationBody = StringLocalizer.localize("Tap to open Facebook.");
            AppContextProvider.getContext().getApplicationContext().getPackageName();
            uploadingNotification = NotificationFactory.create(AppState.instance.context, notificationTitle, notificationBody);
            uploadingNotificationId = 20021;
        }
        startForeground(uploadingNotificationId, uploadingNotification);
    }
}
