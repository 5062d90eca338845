package X;

import android.os.SystemClock;

/**
 * When this process started, on the uptime clock: taken when the class is first loaded, which is
 * early in the application's start.
 */
public final class _0AZ {
    public static long A00 = SystemClock.uptimeMillis();

    private _0AZ() {
    }
}
