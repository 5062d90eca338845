/*
 * Queues tasks onto the main thread's looper through one shared handler, made at class load.
 */
package X;

import android.os.Looper;

/**
 * The main (UI) thread's handler.
 */
public final class MainThread {
    public static final ThreadHandler HANDLER = new ThreadHandler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }
}
