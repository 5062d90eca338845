package X;

import android.util.Log;

/**
 * Logs how long after the process start the app controller was created. The time is taken when
 * the task is made, during startup; the log line is written when the task runs later.
 */
public final class StartupMetricsTask implements Runnable {
    private static final String TAG = "StartupMetrics";

    private final long createdUptimeMillis = StartupClock.uptimeMillis();

    @Override
    public void run() {
        Log.i(TAG, "App controller created " + createdUptimeMillis + " ms after process start");
    }
}
