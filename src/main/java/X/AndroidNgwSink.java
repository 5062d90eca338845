package X;

import android.util.Log;

/**
 * Where the gateway's log lines go: the system log.
 */
public final class AndroidNgwSink {
    public static final AndroidNgwSink INSTANCE = new AndroidNgwSink();

    private AndroidNgwSink() {
    }

    public void write(String tag, String line) {
        Log.i(tag, line);
    }
}
