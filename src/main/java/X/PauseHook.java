package X;

import android.app.Activity;

/**
 * Logs an activity's pause in the lifecycle log.
 */
public final class PauseHook {
    public void run(Activity activity) {
        ActivityLifecycleLogger.logPause();
    }
}
