package X;

import android.app.Activity;
import android.util.Log;

/**
 * Logs an activity's stop, and whether it is finishing.
 */
public final class StopHook {
    public void run(Activity activity) {
        Log.d("ActivityLifecycle", "stop " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
    }
}
