package X;

import android.os.SystemClock;

/**
 * When the app's activities last changed state, as the background detector reports each counted
 * pause and resume.
 */
public final class ActivityTracker {
    /** SystemClock.uptimeMillis of the last refresh; 0 before any activity paused or resumed. */
    public static volatile long lastChangeUptimeMillis;

    private ActivityTracker() {
    }

    public static void refresh() {
        lastChangeUptimeMillis = SystemClock.uptimeMillis();
    }
}
