/*
 * Schedules a service intent to start after a delay through a one-shot wakeup alarm keyed by
 * request code. When the alarm service or the pending intent is unavailable, it reports the
 * failure to the error listener, or to the log when no listener was given.
 */
package X;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Starts the push service again later with an intent, by alarm.
 */
public final class AndroidPushRegistrar {
    private final Context context;
    private final FbnsErrorListener errorListener;

    public AndroidPushRegistrar(Context context, FbnsErrorListener errorListener) {
        this.context = context;
        this.errorListener = errorListener;
    }

    /** A later schedule with the same request code replaces this one. */
    public void schedule(Intent serviceIntent, int requestCode, long delayMs) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT makes an existing matching pending intent take this intent's extras;
        // FLAG_IMMUTABLE stops receivers from changing it.
        PendingIntent operation = PendingIntent.getService(context, requestCode, serviceIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarms == null || operation == null) {
            report("No alarm service for " + serviceIntent.getAction());
            return;
        }
        // Elapsed realtime keeps counting during deep sleep and the WAKEUP type wakes the device;
        // for example delayMs 60000 fires about a minute from now.
        alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMs, operation);
    }

    private void report(String message) {
        if (errorListener != null) {
            errorListener.onError("AndroidPushRegistrar", message, null);
        } else {
            Logger.warn("AndroidPushRegistrar", message);
        }
    }
}
