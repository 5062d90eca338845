package internal;

import android.util.Log;

/**
 * Reports a non-fatal error: logged with its category and id.
 */
public final class SoftErrorReporter {
    private SoftErrorReporter() {
    }

    public static void report(String category, Throwable throwable, short id) {
        Log.w("SoftError", category + " (" + id + ")", throwable);
    }
}
