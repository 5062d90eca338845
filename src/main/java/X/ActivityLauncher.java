package X;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Starts activities; an intent nothing can handle is logged instead of crashing the caller.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /** True when the activity was started. */
    public static boolean launch(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("ActivityLauncher", "could not start " + intent, e);
            return false;
        }
    }
}
