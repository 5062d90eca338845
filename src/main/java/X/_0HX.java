package X;

import android.util.Log;

import java.util.PriorityQueue;

/**
 * A dispatcher's bounded queue. A03 takes a request if there is room and runs queued requests,
 * by priority, one at a time on the background executor; a full queue refuses. A01 runs a
 * refused request on the fallback instead.
 */
public final class _0HX {
    public static final int CAPACITY = 64;
    private final PriorityQueue<_42R> queue = new PriorityQueue<>();
    private boolean draining;

    public boolean A03(_42R request, byte flags) {
        synchronized (this) {
            if (queue.size() >= CAPACITY) {
                return false;
            }
            queue.add(request);
            if (draining) {
                return true;
            }
            draining = true;
        }
        _0Ij.A00.execute(this::drain);
        return true;
    }

    private void drain() {
        while (true) {
            _42R next;
            synchronized (this) {
                next = queue.poll();
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            runSafely(next);
        }
    }

    private static void runSafely(_42R request) {
        try {
            request.run();
        } catch (RuntimeException e) {
            Log.w("Dispatcher", "request " + request.A00 + " failed", e);
        }
    }

    public static void A01(_0PZ fallback, _0HX queue, _42R request, Object tag, byte flags) {
        fallback.A00.execute(() -> runSafely(request));
    }
}
