package X;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Startup times: when the process started (A00) and when each activity lifecycle step last ran
 * (A04, uptime milliseconds).
 */
public final class _0De {
    public static volatile long A00 = _0AZ.A00;
    public static final Map<_0Dg, Long> A04 = new ConcurrentHashMap<>();

    private _0De() {
    }

    public static _0Dh A01(long time, boolean wallClock) {
        return new _0Dh(time, !wallClock);
    }

    public static void A02(_0Dg step) {
        A04.put(step, SystemClock.uptimeMillis());
    }
}
