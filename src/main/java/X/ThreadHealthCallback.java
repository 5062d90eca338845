package X;

import android.util.Log;

/**
 * Told of each thread health check; logs the ones over their terrible threshold.
 */
public final class ThreadHealthCallback {
    private static final String TAG = "ThreadHealth";

    public void onCheck(MonitoredThread thread, String flowName, long delayMillis, boolean terrible) {
        if (terrible) {
            Log.w(TAG, thread.name + "/" + flowName + " took " + delayMillis + " ms to run a health check");
        }
    }
}
