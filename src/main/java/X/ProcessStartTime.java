package X;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

/**
 * When this process was asked to start, in uptime milliseconds. From API 33 that is the time the
 * start was requested; before, the time the process started (API 24), or now when neither is
 * known.
 */
public final class ProcessStartTime {
    private ProcessStartTime() {
    }

    public static long getStartUptimeMillis() {
        if (Build.VERSION.SDK_INT >= 33) {
            return Process.getStartRequestedUptimeMillis();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            return Process.getStartUptimeMillis();
        }
        return SystemClock.uptimeMillis();
    }
}
