package X;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thread health: the loopers of the watched threads (A05), and a check on each that logs when
 * a message waited too long.
 */
public final class _0TZ {
    public static final long CHECK_INTERVAL_MS = 5000L;
    public static final long SLOW_MS = 1000L;
    private static final _0TZ INSTANCE = new _0TZ();
    public final Map<_0ff, Looper> A05 = new ConcurrentHashMap<>();
    private final Map<_0ff, String> watched = new ConcurrentHashMap<>();

    public static _0TZ A00() {
        return INSTANCE;
    }

    /** Starts watching the thread, under the given category; a thread is watched once. */
    public void A02(_0ff thread, String category) {
        Looper looper = A05.get(thread);
        if (looper == null || watched.putIfAbsent(thread, category) != null) {
            return;
        }
        Handler handler = new Handler(looper);
        handler.post(new Runnable() {
            private long postedAt = SystemClock.uptimeMillis();

            @Override
            public void run() {
                long waited = SystemClock.uptimeMillis() - postedAt - CHECK_INTERVAL_MS;
                if (waited > SLOW_MS) {
                    Log.w("ThreadHealth", category + ": " + thread + " late by " + waited + " ms");
                }
                postedAt = SystemClock.uptimeMillis();
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        });
    }
}
