package X;

import android.app.Activity;

/**
 * Logs an activity's resume in the lifecycle log.
 */
public final class ResumeHook {
    public void run(Activity activity) {
        ActivityLifecycleLogger.logResume();
    }
}
