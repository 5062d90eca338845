package zoo.log;

import android.util.Log;

/**
 * Log helper for the zoo classes: debug and warning lines go to logcat under the caller's tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable tr) {
        Log.w(tag, tr);
    }
}
