package X;

import android.util.Log;

/**
 * Logs the install referrer provider's steps: the click-through flag (-1 when not known), the
 * step, the app id and the error, if any.
 */
public final class ReferrerLogger {
    private static final String TAG = "InstallReferrer";

    private ReferrerLogger() {
    }

    public static void log(long isCt, String event, String appId, String error) {
        String line = event + " app_id=" + appId + " is_ct=" + isCt;
        if (error == null) {
            Log.i(TAG, line);
        } else {
            Log.w(TAG, line + " error=" + error);
        }
    }
}
