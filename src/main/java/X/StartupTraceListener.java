package X;

import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Traces the app's first stay in the foreground: from start, called when the app is or comes to
 * the foreground, until it first goes to the background. The span is an async systrace section
 * (from API 29) and a log line with its length. Each happens once per process.
 */
public final class StartupTraceListener {
    private static final String SECTION = "StartupTrace";

    public static volatile StartupTraceListener sInstance;

    private final AtomicBoolean started = new AtomicBoolean();
    private final AtomicBoolean ended = new AtomicBoolean();
    private volatile long startUptimeMillis;

    public final ForegroundListener listener = new ForegroundListener() {
        @Override
        public void onForeground() {
            start();
        }

        @Override
        public void onBackground() {
            end();
        }
    };

    public void start() {
        if (started.compareAndSet(false, true)) {
            startUptimeMillis = SystemClock.uptimeMillis();
            if (Build.VERSION.SDK_INT >= 29) {
                Trace.beginAsyncSection(SECTION, 0);
            }
        }
    }

    private void end() {
        if (started.get() && ended.compareAndSet(false, true)) {
            if (Build.VERSION.SDK_INT >= 29) {
                Trace.endAsyncSection(SECTION, 0);
            }
            Log.i(SECTION, "In the foreground for " + (SystemClock.uptimeMillis() - startUptimeMillis) + " ms");
        }
    }
}
