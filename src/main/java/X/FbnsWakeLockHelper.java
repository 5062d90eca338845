package X;

import android.content.Context;
import android.os.PowerManager;

/**
 * Partial wake locks for the push service's deliveries, released by timeout at the latest.
 */
public final class FbnsWakeLockHelper {
    private final Context context;
    private final long timeoutMs;
    public final boolean deviceIdleTempAllowlisting;

    public FbnsWakeLockHelper(Context context, long timeoutMs, boolean deviceIdleTempAllowlisting) {
        this.context = context;
        this.timeoutMs = timeoutMs;
        this.deviceIdleTempAllowlisting = deviceIdleTempAllowlisting;
    }

    /** A held lock, or null when there is no power service. */
    public PowerManager.WakeLock acquire(String tag) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (power == null) {
            return null;
        }
        PowerManager.WakeLock lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "fbns:" + tag);
        lock.setReferenceCounted(false);
        lock.acquire(timeoutMs);
        return lock;
    }

    public static void release(PowerManager.WakeLock lock) {
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
