/*
 * Intent service for FBNS push intents. When isForeground is true, onStartCommand first promotes
 * the service to foreground using a lazily created, shared ForegroundNotification. onHandleIntent
 * then runs processIntent on the foreground path, the parent's handler otherwise, or handleWork
 * directly during a test run. handleWork logs the extras and sends an ack to the sending package
 * when sender and notification id are both present. It then records the receive time unless a
 * config flag turns that off, and dispatches the payload. isForeground returns false here and is
 * overridden by FbnsForegroundService.
 */
package com.facebook.lite;

import internal.LiteLog;
import internal.LitePrefs;
import internal.ConfigProvider;
import internal.ErrorReporter;
import internal.NotificationDefaults;
import internal.ClientState;
import internal.PushBundleLogger;
import internal.PushDispatcher;
import internal.PushPayload;
import internal.NotificationAckHelper;
import internal.JobId;
import internal.ProcessorRegistry;
import internal.AckCallback;
import internal.WakefulReceiver;
import internal.BaseIntentService;
import internal.ForegroundNotification;
import internal.AckSenderFactory;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.lite.testing.TestRun;

public class FbnsIntentService extends BaseIntentService {

    /**
     * Context used for the ack and for dispatch: the service itself by default, or the context
     * passed to the two-argument constructor.
     */
    public final Context context;

    public FbnsIntentService() {
        this("FbnsIntentService");
    }

    public FbnsIntentService(String str) {
        super(str);
        this.context = this;
    }

    public FbnsIntentService(String str, Context context) {
        super(str, context);
        this.context = context;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // In a test run, only intents whose receive_type is message are handled. The finally block
        // still ends foreground or completes the wakeful intent if handleWork throws.
        if (TestRun.isActive()) {
            if (intent != null && "message".equals(intent.getStringExtra("receive_type"))) {
                try {
                    handleWork(intent);
                } finally {
                    if (isForeground()) {
                        stopForeground(true);
                    } else {
                        WakefulReceiver.completeWakefulIntent(intent);
                    }
                }
            }
        } else if (isForeground()) {
            // stopForeground runs on both success and failure; on failure the throwable is
            // rethrown after stopping.
            try {
                if (intent != null) {
                    processIntent(intent);
                }
            } catch (Throwable th) {
                stopForeground(true);
                throw th;
            }
            stopForeground(true);
        } else {
            super.onHandleIntent(intent);
        }
    }

    @Override
    public final void handleWork(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            PushBundleLogger.logBundle(extras, 0, "FBNS");
        }

        Context ctx = this.context;
        String stringExtra = intent.getStringExtra("extra_notification_sender");
        String stringExtra2 = intent.getStringExtra("extra_notification_id");
        JobId of = JobId.parse(intent.getStringExtra("job_id"));
        ProcessorRegistry processorRegistry = ProcessorRegistry.instance;
        // An ack is sent only when sender and id are both non-empty. JobId is parsed in every case
        // but is added to the ack only when present.
        if (!TextUtils.isEmpty(stringExtra2) && !TextUtils.isEmpty(stringExtra)) {
            Intent intent2 = new Intent("com.facebook.rti.intent.ACTION_NOTIFICATION_ACK");
            intent2.setPackage(stringExtra);
            intent2.putExtra("extra_notification_id", stringExtra2);
            intent2.putExtra("extra_processor_completed", true);
            if (of.isPresent()) {
                intent2.putExtra("job_id", of.getValue());
            }

            NotificationAckHelper.prepare(ctx);
            // The ack is an intent targeted at the sender's package, marking the processor as
            // completed.
            AckSenderFactory.create(intent2, new AckCallback(ctx, processorRegistry)).send(stringExtra);
        }
        // The flag defaults to false, so the receive timestamp is stored unless the config turns
        // it on.
        if (!ConfigProvider.getBool(3065, false)) {
            LitePrefs.putLong("push_fcm_received_timestamp", System.currentTimeMillis());
        }
        String string = null;
        // Reading with hasExtra first leaves string null when the sender is absent, the same
        // result getStringExtra alone would give.
        if (intent.hasExtra("extra_notification_sender")) {
            string = intent.getStringExtra("extra_notification_sender");
        }
        String stringExtra3 = intent.getStringExtra("pim");
        String stringExtra4 = intent.getStringExtra("data");
        // The timestamp is parsed from the same data string that is dispatched.
        long parseTimestamp = PushDispatcher.parseTimestamp(stringExtra4);
        PushDispatcher.dispatch(new PushPayload(ctx, null, null, stringExtra4, stringExtra3, "FBNS", string, 0, parseTimestamp, false, false, false));
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        if (isForeground()) {
            // Without an app context, the service continues to super.onStartCommand without
            // calling startForeground.
            Context context = ClientState.contextHolder.appContext;
            if (context == null) {
                return super.onStartCommand(intent, i, i2);
            }
            // The channel id comes from one config string, or from a second one with default other
            // when the first is null.
            String stringOrNull = ConfigProvider.instance.getStringOrNull(992);
            if (stringOrNull == null) {
                String str2 = NotificationDefaults.channelId;
                stringOrNull = ConfigProvider.getString(1283, "other");
            }
            ForegroundNotification foregroundNotification = ForegroundNotification.instance;
            // Double-checked creation under the class lock makes a single instance that is reused.
            // Later calls keep the first channel id even if the config changes.
            if (foregroundNotification == null) {
                synchronized (ForegroundNotification.class) {
                    foregroundNotification = ForegroundNotification.instance;
                    if (foregroundNotification == null) {
                        foregroundNotification = new ForegroundNotification(context, stringOrNull);
                        ForegroundNotification.instance = foregroundNotification;
                    }
                }
            }
            Notification notification = foregroundNotification.notification;
            try {
                // A RuntimeException here is logged and reported, and execution still continues to
                // super.onStartCommand.
                startForeground(20014, notification);
            } catch (RuntimeException e) {
                LiteLog.error("FbnsIntentService", "RuntimeException when calling startForeground", e);
                ErrorReporter.instance.reportException(null, e, (short) 698);
            }
        }
        return super.onStartCommand(intent, i, i2);
    }

    public boolean isForeground() {
        return false;
    }
}
