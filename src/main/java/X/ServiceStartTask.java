package X;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands a task to the main thread as a message with the code (what) given, so a service's start
 * work runs where its lifecycle calls do.
 */
public final class ServiceStartTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Runnable task;
    private final int what;

    public ServiceStartTask(Runnable task, int what) {
        this.task = task;
        this.what = what;
    }

    @Override
    public void run() {
        Message message = Message.obtain(MAIN, task);
        message.what = what;
        MAIN.sendMessage(message);
    }
}
