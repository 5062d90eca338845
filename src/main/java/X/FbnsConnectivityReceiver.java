/*
 * Runs a task when connectivity broadcasts arrive, at most once a second. The constructor
 * registers the receiver for connectivity changes on the given handler, not exported. If
 * registration fails, that is logged and the receiver is still built, but it never gets called.
 * Each broadcast reads the boot-relative clock and runs the task only when at least a second has
 * passed since the last run and the device reports a network.
 */
package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.facebook.rti.common.time.RealtimeSinceBootClock;

import com.facebook.lite.common.AndroidDeviceUtil;

/**
 * Registered on creation: runs the task on the handler each time the network comes back, at most
 * once a second.
 */
public final class FbnsConnectivityReceiver extends BroadcastReceiver {
    private static final long MIN_INTERVAL_MS = 1000L;

    private final RealtimeSinceBootClock clock;
    private final Runnable task;
    /**
     * Starting at minus the interval lets the first broadcast through even while the clock reads
     * under 1000 ms: now=400 gives 400-(-1000)=1400.
     */
    private long lastRun = -MIN_INTERVAL_MS;

    @SuppressWarnings("deprecation")
    public FbnsConnectivityReceiver(Context context, Handler handler, RealtimeSinceBootClock clock,
            FbnsErrorReporter errorReporter, AndroidPushRegistrar registrar, Runnable task) {
        this.clock = clock;
        this.task = task;
        try {
            errorReporter.registerReceiver(this, context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                    handler, false);
        } catch (RuntimeException e) {
            Logger.logException("FbnsConnectivityReceiver", "Not watching connectivity", e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long now = clock.now();
        if (now - lastRun < MIN_INTERVAL_MS || !AndroidDeviceUtil.isNetworkAvailable()) {
            return;
        }
        // Only a run moves the window, so dropped broadcasts do not delay the next run.
        lastRun = now;
        task.run();
    }
}
