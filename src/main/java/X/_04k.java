package X;

import android.util.Log;

/**
 * Log lines at warning and error level.
 */
public final class _04k {
    private _04k() {
    }

    public static void A08(String tag, String message) {
        Log.w(tag, message);
    }

    public static void A0A(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The message may hold one %s, filled with the error. */
    public static void A0C(String tag, String message, Throwable error) {
        Log.e(tag, message.contains("%s") ? String.format(message, error) : message, error);
    }
}
