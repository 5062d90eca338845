package shared;

import android.util.Log;

/** The app's warning log, on the system log. */
public final class AppLog {
    private AppLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
