/*
 * Writes a debug line with the started activity's class name under the ActivityLifecycle tag.
 */
package X;

import android.app.Activity;
import android.util.Log;

/**
 * Logs an activity's start.
 */
public final class StartHook {
    public void run(Activity activity) {
        Log.d("ActivityLifecycle", "start " + activity.getClass().getName());
    }
}
