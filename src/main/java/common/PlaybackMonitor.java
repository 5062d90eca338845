/*
 * Sums start/stop stretches on the uptime clock, with startedAtMs at -1 while stopped; a repeated
 * start keeps the first start time, and every method is synchronized for callers on different
 * threads.
 */
package common;

import android.os.SystemClock;

/**
 * Counts how long a video has played, across pauses, since the last reset.
 */
public final class PlaybackMonitor {
    private long playedMs;
    private long startedAtMs = -1L;

    public synchronized void reset() {
        playedMs = 0L;
        startedAtMs = -1L;
    }

    public synchronized void start() {
        if (startedAtMs < 0) {
            startedAtMs = SystemClock.uptimeMillis();
        }
    }

    public synchronized void stop() {
        if (startedAtMs >= 0) {
            playedMs += SystemClock.uptimeMillis() - startedAtMs;
            startedAtMs = -1L;
        }
    }

    public synchronized long getPlayedMs() {
        // Counts the running stretch without stopping it: 3000 played, started at 10000, now 10500
        // gives 3500.
        return playedMs + (startedAtMs >= 0 ? SystemClock.uptimeMillis() - startedAtMs : 0L);
    }
}
