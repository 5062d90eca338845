package X;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * A Handler on one thread. Delayed tasks are posted with the task itself as the message token, so
 * handler.removeCallbacksAndMessages(task) cancels one pending task.
 */
public final class ThreadHandler {
    public final Handler handler;

    public ThreadHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void post(Runnable task) {
        handler.postAtTime(task, task, SystemClock.uptimeMillis());
    }

    public void postDelayed(Runnable task, TimeUnit unit, long delay) {
        handler.postAtTime(task, task, SystemClock.uptimeMillis() + unit.toMillis(delay));
    }
}
