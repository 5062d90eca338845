package X;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the main thread after a delay.
 */
public final class UiScheduler {
    private UiScheduler() {
    }

    public static void postDelayed(Runnable task, long delayMs) {
        MainThread.HANDLER.postDelayed(task, TimeUnit.MILLISECONDS, delayMs);
    }
}
