package internal;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * A receiver that hands work to a service under a wake lock. The lock is kept under the id put in
 * the intent's EXTRA_WAKE_LOCK_ID, and the service releases it with completeWakefulIntent.
 */
public abstract class WakefulReceiver extends BroadcastReceiver {
    public static final String EXTRA_WAKE_LOCK_ID = "androidx.contentpager.content.wakelockid";
    /** Guarded by itself. */
    protected static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
    protected static int nextWakeLockId = 1;

    /** Releases the intent's wake lock; false when the intent carries none. */
    public static boolean completeWakefulIntent(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        if (id == 0) {
            return false;
        }
        synchronized (wakeLocks) {
            PowerManager.WakeLock wakeLock = wakeLocks.get(id);
            if (wakeLock != null) {
                // The lock may already have timed out.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
                wakeLocks.remove(id);
            }
        }
        return true;
    }
}
