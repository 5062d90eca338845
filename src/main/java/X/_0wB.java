package X;

import android.os.Looper;

/**
 * Runs a task once the main thread is idle.
 */
public final class _0wB {
    private _0wB() {
    }

    public static void A00(Runnable task) {
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            task.run();
            return false;
        });
    }
}
