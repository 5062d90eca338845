package com.facebook.rti.common.time;

import android.os.SystemClock;

/**
 * Time since boot, including deep sleep; it never jumps, so it measures intervals.
 */
public final class RealtimeSinceBootClock {
    public static final RealtimeSinceBootClock INSTANCE = new RealtimeSinceBootClock();

    private RealtimeSinceBootClock() {
    }

    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
