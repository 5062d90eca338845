package internal;

import android.content.Context;
import android.os.PowerManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a receiver's intent work on one background thread, holding a partial wake lock while it
 * runs so the device does not sleep mid-way.
 */
public final class AsyncIntentRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final long WAKE_LOCK_TIMEOUT_MS = 60000;

    private AsyncIntentRunner() {
    }

    public static void run(Context context, Runnable task) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager == null
                ? null : powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AsyncIntentRunner");
        if (wakeLock != null) {
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(WAKE_LOCK_TIMEOUT_MS);
        }
        EXECUTOR.execute(() -> {
            try {
                task.run();
            } finally {
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        });
    }
}
