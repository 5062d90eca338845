package X;

import android.util.Log;

/**
 * Error logging for the video views.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
