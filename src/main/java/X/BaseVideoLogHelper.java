package X;

import android.util.Log;

/**
 * Shared video logging: a state change from a state it may not follow is reported, not thrown.
 */
public class BaseVideoLogHelper {
    public static void logUnexpectedState(ErrorReporter reporter, String tag, String state, String previousState,
            String videoId) {
        String message = "Unexpected " + state + " after " + previousState + " for video " + videoId;
        Log.w(tag, message);
        if (reporter != null) {
            reporter.reportWarning(message, (short) 2, (short) 386);
        }
    }
}
