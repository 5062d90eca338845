/*
 * Starts the wrapped HandlerThread lazily, on the first getLooper or post call, and posts tasks
 * through a single Handler built on that thread's looper.
 */
package X;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The thread that events are handled on; started on first use.
 */
public final class EventThread {
    public final HandlerThread thread;
    private Handler handler;

    public EventThread(HandlerThread thread) {
        this.thread = thread;
    }

    public synchronized Looper getLooper() {
        if (!thread.isAlive()) {
            thread.start();
        }
        return thread.getLooper();
    }

    public synchronized void post(Runnable task) {
        if (handler == null) {
            // Built only once, and synchronized keeps two concurrent first posts from each
            // building a handler.
            handler = new Handler(getLooper());
        }
        handler.post(task);
    }
}
