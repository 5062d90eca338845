/*
 * Forwards three activity lifecycle steps to ActivityLifecycleLogger: each created activity is
 * logged with its class name, while resumes and pauses are logged without naming the activity. The
 * remaining callbacks do nothing.
 */
package X;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that feed the lifecycle log: creation, resume and pause.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getName gives the fully qualified class name, package included.
        ActivityLifecycleLogger.logCreate(activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleLogger.logResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleLogger.logPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
