package X;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks, now or after a delay, on one looper's thread (the main thread for instance).
 */
public final class TaskRunner {
    public static final TaskRunner instance = new TaskRunner(Looper.getMainLooper());

    private final Handler handler;

    public TaskRunner(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void execute(Runnable task) {
        handler.post(task);
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void schedule(Runnable task, TimeUnit unit, long delay) {
        handler.postDelayed(task, unit.toMillis(delay));
    }

    /** Drops every task still waiting on this runner. */
    public void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
