package X;

import android.app.Activity;
import android.util.Log;

/**
 * Logs an activity's destruction, and whether it was for a configuration change.
 */
public final class DestroyHook {
    public void run(Activity activity) {
        Log.d("ActivityLifecycle", "destroy " + activity.getClass().getName()
                + (activity.isChangingConfigurations() ? " (configuration change)" : ""));
    }
}
