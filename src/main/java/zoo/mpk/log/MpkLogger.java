package zoo.mpk.log;

import android.util.Log;

/**
 * Log helper of the remote config (MPK) classes, writing to logcat.
 */
public final class MpkLogger {
    private MpkLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
