package internal;

import android.util.Log;

public final class LiteLog {
    private LiteLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
