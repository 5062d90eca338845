package X;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on a looper's thread. execute runs at once when already on that thread; post always
 * queues.
 */
public final class ExecutorHandle implements Executor2 {
    public final String name;
    public final Handler handler;
    public final ThreadConfig threadConfig;

    public ExecutorHandle(String name, Looper looper, ThreadConfig threadConfig) {
        this.name = name;
        this.handler = new Handler(looper);
        this.threadConfig = threadConfig;
    }

    @Override
    public void post(Runnable task) {
        handler.post(task);
    }

    @Override
    public void execute(Runnable task) {
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
