/*
 * Queues tasks to run on the main thread through a handler on the main looper.
 */
package X;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public final class MainThreadExecutor {
    public static final MainThreadExecutor instance = new MainThreadExecutor();
    /**
     * The same object as instance, under a second name.
     */
    public static final MainThreadExecutor INSTANCE = instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
