/*
 * Hands each created activity's fully qualified class name to the lifecycle logger.
 */
package X;

import android.app.Activity;

/**
 * Logs an activity's creation.
 */
public final class CreateHook {
    public void run(Activity activity) {
        ActivityLifecycleLogger.logCreate(activity.getClass().getName());
    }
}
