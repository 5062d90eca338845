package X;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A handler thread started on first use. pendingTasks counts the tasks posted through it and not
 * yet run.
 */
public final class LazyHandlerThread {
    public final AtomicInteger pendingTasks = new AtomicInteger();
    private final String name;
    private Handler handler;

    public LazyHandlerThread(String name) {
        this.name = name;
    }

    /** The thread's handler, starting the thread when needed. */
    public synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Runs the task on the thread; false when it could not be queued. */
    public boolean post(Runnable task) {
        pendingTasks.incrementAndGet();
        if (handler().post(new CountedRunnable(this, task))) {
            return true;
        }
        pendingTasks.decrementAndGet();
        return false;
    }
}
