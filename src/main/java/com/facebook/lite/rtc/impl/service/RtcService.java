/*
 * Android service that runs call handling on its own handler thread. Static helpers take a short
 * process-wide wake lock and draw a call token from a shared counter. They then either start this
 * service with an intent that carries the call extras, or post an incoming-call notification built
 * by a delegate created through reflection. onCreate swaps that starting wake lock for the
 * service's own. It then starts the handler thread, either at once or only after the RTC feature
 * loads in the background. onStartCommand and startHandlerThread share pendingIntent and handler
 * under the service's monitor. An intent that arrives before the handler exists is therefore
 * parked and replayed once the thread is running. Missed-call notifications can carry a contact
 * picture.
 */
package com.facebook.lite.rtc.impl.service;

import X.Logger;
import X.ErrorLog;
import X.ImageUrlHelper;
import X.IntentValidator;
import X.LitePrefs;
import X.LoggingController;
import X.ErrorReporter2;
import X.JobType;
import X.BackgroundTaskRunner;
import X.AppStateFlags;
import X.AppState;
import X.FeatureGate;
import X.NotificationHelper;
import X.ServiceBridge;
import X.ImageCacheHolder;
import X.ImageCache;
import X.ImageCachePolicy;
import X.ImagePipelineInit;
import X.ImageLoader;
import X.ImageRequestBuilder;
import X.ImageResult;
import X.LoadMode;
import X.ImageSize;
import X.CallChannelIdProvider;
import X.CallDelegate;
import X.MissedCallInfo;
import X.IncomingCallInfo;
import X.ContactInfo;
import X.MissedCallAction;
import X.ServiceInitTask;
import X.ImageTransform;
import X.ImageLoadHelper;
import X.CallServiceHandler;
import X.CallServiceBinder;
import X.IncomingCall;
import X.ServiceStartTask;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.facebook.lite.common.AndroidDeviceUtil;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

public class RtcService extends Service {
    /**
     * Starts at 1 and is read with getAndIncrement, so the first token is 1, the next 2, and so
     * on; startCall and startIncomingCall draw from the same sequence.
     */
    public static final AtomicInteger callTokenCounter = new AtomicInteger(1);
    /**
     * Created lazily by acquireWakeLock and shared by every caller; onCreate releases it once the
     * service holds its own lock.
     */
    public static PowerManager.WakeLock wakeLock;
    public final CallServiceBinder binder = new CallServiceBinder(this);
    public CallDelegate callDelegate;
    /**
     * Stays null until startHandlerThread builds it; onStartCommand tests it under the service
     * monitor to choose between dispatching and parking an intent.
     */
    public volatile CallServiceHandler handler;
    public final SparseBooleanArray handledCalls = new SparseBooleanArray();
    public boolean destroyed = false;
    /**
     * Only one slot: a second intent arriving before the handler exists overwrites the first and
     * its startId.
     */
    public Intent pendingIntent;
    public int pendingStartId;
    public final SparseArray pendingCalls = new SparseArray();
    public volatile Looper looper;
    public PowerManager.WakeLock serviceWakeLock;

    /**
     * Creates the lock once and then acquires it again on each call. Because the lock is not
     * reference counted, repeated acquires only restart the timeout, and a single release frees
     * it. If the power service is missing, it returns without a lock and leaves wakeLock null, so
     * the next call tries again.
     */
    public static synchronized void acquireWakeLock(Context context) {
        synchronized (RtcService.class) {
            if (wakeLock == null) {
                try {
                    PowerManager pm = (PowerManager) context.getSystemService("power");
                    if (pm == null) {
                        throw new IllegalStateException("Failed to get POWER_SERVICE");
                    }
                    // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while
                    // the screen may be off.
                    wakeLock = pm.newWakeLock(1, "mLite:RtcService");
                    wakeLock.setReferenceCounted(false);
                } catch (IllegalStateException e) {
                    return;
                }
            }
            // The 60000 ms timeout frees the lock after one minute even if onCreate never runs to
            // release it.
            wakeLock.acquire(60000);
        }
    }

    /**
     * The video argument is written under "is-incoming" and also decides whether the performance
     * marker is closed; the interaction argument is written under "is-video-call". The returned
     * token identifies this call in the started intent.
     */
    public static int startCall(Context appContext, Intent peerIntent, String peerName, boolean video, boolean interaction) {
        acquireWakeLock(appContext);
        int callToken = callTokenCounter.getAndIncrement();
        Intent callIntent = new Intent(appContext, RtcService.class);
        callIntent.putExtra("call-token", callToken);
        // Code 1 becomes Message.what when onStartCommand or startHandlerThread hands the intent
        // to the handler.
        callIntent.putExtra("code", 1);
        callIntent.putExtra("notification-intent", peerIntent);
        callIntent.putExtra("is-incoming", video);
        callIntent.putExtra("is-video-call", interaction);
        callIntent.putExtra("peer-name", peerName);
        ServiceBridge.getInstance().getServiceLauncher().startService(appContext, callIntent);
        if (video) {
            LoggingController.getPerformanceLogger().markerEnd(602416195, (short) 2);
        }
        return callToken;
    }

    /**
     * Loads the notification factory by name and calls its six-String-and-Context constructor with
     * the two fixed channel ids, the provider's channel id and two labels. Any failure is logged
     * and reported: a missing class, a mismatched constructor or a throwing constructor. It then
     * returns null, which every caller here treats as a reason to stop.
     */
    public static CallDelegate createCallDelegate(Context context) {
        Object[] objArr = {context, "com.facebook.lite.RtcInCallsChannelId", "com.facebook.lite.RtcOutCallsChannelId", CallChannelIdProvider.getChannelId(), "Call notifications", "Call in progress"};
        try {
            return (CallDelegate) Class.forName("com.facebook.lite.rtc.impl.notification.RtcNotificationFactory").getConstructor(Context.class, String.class, String.class, String.class, String.class, String.class).newInstance(objArr);
        } catch (Exception e) {
            ErrorLog.error("RtcProvider", "failed to initialize RTC service Delegate", e);
            ErrorReporter2.instance.reportException(null, e, (short) 822);
            return null;
        }
    }

    /**
     * A token is consumed even when the delegate cannot be built, in which case null is returned
     * and no notification is posted. A null peer name is shown as the localized "Private number"
     * in the notification, but the returned IncomingCall keeps the original null.
     */
    public static IncomingCall startIncomingCall(Context appContext, Intent callNotificationIntent, String peerName, boolean callerIsInteractive) {
        acquireWakeLock(appContext);
        int callToken = callTokenCounter.getAndIncrement();
        NotificationHelper nHelper = new NotificationHelper(appContext);
        CallDelegate delegate = createCallDelegate(appContext);
        if (delegate == null) {
            return null;
        }
        String str = peerName;
        if (peerName == null) {
            str = LitePrefs.localize("Private number");
        }
        // Uses notification id 99, the same id startForegroundCompat passes to startForeground.
        nHelper.notify(null, 99, delegate.buildCallNotification(new IncomingCallInfo(callNotificationIntent, str, -1L, true, callerIsInteractive, false)));
        IncomingCall call = new IncomingCall(callNotificationIntent, peerName, callToken, callerIsInteractive);
        LoggingController.getPerformanceLogger().markerEnd(602416195, (short) 2);
        return call;
    }

    /**
     * Below API 34 it starts the foreground service with no type. From API 34 on it starts only
     * when the app flag says it is in the foreground and both microphone permissions are granted
     * (0 is PERMISSION_GRANTED). If the app is not in the foreground, an event is reported and
     * nothing starts; if a permission is missing, nothing happens at all.
     */
    public static void startForegroundCompat(Notification notification, RtcService service) {
        if (Build.VERSION.SDK_INT < 34) {
            service.startForeground(99, notification);
        } else if (!AppStateFlags.inForeground.get()) {
            ErrorReporter2.instance.reportEvent((short) 3, (short) 1071);
        } else if (service.getApplicationContext().checkCallingOrSelfPermission("android.permission.RECORD_AUDIO") == 0 && service.getApplicationContext().checkCallingOrSelfPermission("android.permission.FOREGROUND_SERVICE_MICROPHONE") == 0) {
            // 128 is the microphone foreground service type
            try {
                service.startForeground(99, notification, 128);
            } catch (SecurityException e) {
                // The system can still refuse the typed start; that refusal is reported instead of
                // crashing the service.
                ErrorReporter2.instance.reportEvent((short) 3, (short) 1289);
            }
        }
    }

    /**
     * Without a contact name, it reports an error and, only when z is true, schedules a
     * MissedCallAction keyed by the call id; both paths then return without posting. Otherwise the
     * name and picture URL are copied into missedCallInfo before the notification is built.
     */
    public static void showMissedCallNotification(Context appContext, ContactInfo contactInfo, MissedCallInfo missedCallInfo, boolean z) {
        String str = contactInfo.name;
        if (str == null) {
            reportError(new IllegalStateException("Failed to load contact name for missed call notification"), "Failed to load contact name for missed call notification");
            if (z) {
                ImageLoadHelper.schedule(new MissedCallAction(appContext, missedCallInfo), missedCallInfo.callId);
                return;
            }
            return;
        }
        missedCallInfo.contactName = str;
        missedCallInfo.pictureUrl = contactInfo.pictureUrl;
        NotificationHelper nHelper = new NotificationHelper(appContext);
        CallDelegate delegate = createCallDelegate(appContext);
        if (delegate == null) {
            return;
        }
        if (missedCallInfo.contactName == null) {
            reportError(new IllegalStateException("No contact name for missed call notification"), "No contact name for missed call notification");
            return;
        }
        String imageUrl = missedCallInfo.pictureUrl;
        // The picture is fetched only when a URL exists and LoggingController has a context;
        // otherwise the notification is built with no picture.
        if (imageUrl != null && LoggingController.context != null) {
            LoggingController.prepare();
            // A 64 dp square in pixels, truncated by the cast: density 1.5 gives 96, and density
            // 2.625 gives 168.
            int pictureSize = (int) (AndroidDeviceUtil.getDensity() * 64.0f);
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.fromUri(ImageUrlHelper.toUri(null, imageUrl));
            requestBuilder.resizeOptions = ImageSize.of(pictureSize, pictureSize);
            requestBuilder.transform = new ImageTransform();
            ImagePipelineInit.initialize();
            AppState appState = AppState.instance;
            // Creates the shared image cache on first use so the load below has one.
            if (ImageCacheHolder.cache == null) {
                ImageCacheHolder.cache = new ImageCache(0);
            }
            ImageCachePolicy.initialize();
            ImageResult result = ImageLoader.load(requestBuilder, appState);
            // With no result, missedCallInfo.picture keeps whatever value it had.
            if (result != null) {
                missedCallInfo.picture = (Bitmap) result.get();
            }
        }
        Notification notification = delegate.buildMissedCallNotification(missedCallInfo, missedCallInfo.contactName);
        if (notification == null) {
            reportError(new IllegalStateException("Failed to create missed call notification"), "Failed to create missed call notification");
            return;
        }
        // 16 is Notification.FLAG_AUTO_CANCEL, so tapping the notification dismisses it.
        notification.flags |= 16;
        // The tag plus the hash of the call id keys the notification, so a repeat for the same
        // call replaces it rather than stacking.
        nHelper.notify(missedCallInfo.notificationTag, missedCallInfo.callId.hashCode(), notification);
    }

    /**
     * Copies only the notification intent, video flag and peer name; "call-token" and "code" are
     * left for the caller to set.
     */
    public static void copyCallExtras(Intent intent, IncomingCall incomingCall) {
        intent.putExtra("notification-intent", incomingCall.notificationIntent);
        intent.putExtra("is-video-call", incomingCall.isVideoCall);
        intent.putExtra("peer-name", incomingCall.peerName);
    }

    /**
     * getLooper blocks until the new thread has prepared its looper and returns null only if the
     * thread is not alive. Handler creation shares the monitor with onStartCommand, so each intent
     * is either parked before this block and replayed here, or sent directly afterwards.
     */
    public static void startHandlerThread(RtcService service) {
        HandlerThread handlerThread = new HandlerThread("RtcService");
        handlerThread.start();
        service.looper = handlerThread.getLooper();
        if (service.looper == null) {
            throw new IllegalStateException("Failed fetching Looper from handler thread");
        }
        synchronized (service) {
            service.handler = new CallServiceHandler(service.looper, service);
            // Builds the delegate again, so a failure here leaves any parked intent unsent.
            service.callDelegate = createCallDelegate(service);
            if (service.callDelegate != null && service.pendingIntent != null) {
                Handler handler2 = service.handler;
                Intent intent = service.pendingIntent;
                int startId = service.pendingStartId;
                IntentValidator.validate(intent);
                // what is the intent's "code" extra (-1 if absent), arg1 is the saved startId, and
                // obj is the intent itself.
                handler2.sendMessage(handler2.obtainMessage(intent.getIntExtra("code", -1), startId, -1, intent));
                // Cleared only after dispatch, so a later onStartCommand cannot replay the same
                // intent twice.
                service.pendingIntent = null;
            }
        }
    }

    public static void reportError(Exception e, String message) {
        ErrorReporter2.instance.report(message, e, 1000, (short) 736);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    /**
     * Takes its own reference-counted partial wake lock for 600000 ms (ten minutes), then releases
     * the one-minute start lock from acquireWakeLock. If the RTC feature is already loaded and the
     * delegate builds, the handler thread starts at once. Otherwise the feature is loaded in the
     * background with ServiceInitTask wrapped in a ServiceStartTask, and intents are parked until
     * the handler exists. A missing power service throws, which fails the service's creation.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        PowerManager pm = (PowerManager) getSystemService("power");
        if (pm == null) {
            throw new IllegalStateException("Failed to get POWER_SERVICE");
        }
        this.serviceWakeLock = pm.newWakeLock(1, "mLite:RtcService");
        this.serviceWakeLock.setReferenceCounted(true);
        this.serviceWakeLock.acquire(600000);
        if (wakeLock == null) {
            Logger.warn("RtcService", "Service starting wake lock never created!");
        } else {
            wakeLock.release();
        }
        JobType jobType = JobType.RTC;
        if (FeatureGate.isLoaded(jobType)) {
            this.callDelegate = createCallDelegate(this);
        }
        if (this.callDelegate != null) {
            startHandlerThread(this);
            return;
        }
        this.destroyed = false;
        ServiceStartTask startTask = new ServiceStartTask(new ServiceInitTask(this), 2);
        LoggingController.initialize();
        FeatureGate.load(startTask, LoadMode.LOAD_ONLY, Collections.singleton(jobType), BackgroundTaskRunner.executor);
    }

    /**
     * quitSafely lets messages already due run, then stops the looper. isHeld is checked first
     * because the ten-minute timeout may already have freed the lock, and releasing an unheld
     * reference-counted lock throws.
     */
    @Override
    public final void onDestroy() {
        this.destroyed = true;
        if (this.looper != null) {
            this.looper.quitSafely();
        }
        if (this.serviceWakeLock.isHeld()) {
            this.serviceWakeLock.release();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            if (this.handler == null) {
                this.pendingIntent = intent;
                this.pendingStartId = startId;
            } else {
                Handler handler2 = this.handler;
                IntentValidator.validate(intent);
                handler2.sendMessage(handler2.obtainMessage(intent.getIntExtra("code", -1), startId, -1, intent));
            }
        }
        // 2 is START_NOT_STICKY: if the process is killed, the system does not recreate the
        // service until a new start request arrives.
        return 2;
    }
}
