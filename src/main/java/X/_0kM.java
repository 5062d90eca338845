/*
 * Raises the calling thread's priority, then posts a _1TZ holding the earlier priority to the
 * handler after durationMs.
 */
package X;

import android.os.Handler;

/**
 * Raises the priority of the handler's thread for a while, then puts it back.
 */
public final class _0kM implements Runnable {
    private final Handler handler;
    private final _0kL booster;
    private final int priority;
    private final int durationMs;

    public _0kM(Handler handler, _0kL booster, int priority, int durationMs) {
        this.handler = handler;
        this.booster = booster;
        this.priority = priority;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        // Read first, since setThreadPriority(int) changes the calling thread and the old value is
        // gone afterwards.
        int original = android.os.Process.getThreadPriority(android.os.Process.myTid());
        try {
            android.os.Process.setThreadPriority(priority);
        } catch (IllegalArgumentException | SecurityException e) {
            // On refusal nothing changed, so no follow-up is posted.
            return;
        }
        handler.postDelayed(new _1TZ(original), durationMs);
    }
}
