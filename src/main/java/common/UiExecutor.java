/*
 * Posts every task to a Handler on the main looper, so tasks run in posting order and never inside
 * execute, even when called from the main thread.
 */
package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread, in order.
 */
public final class UiExecutor implements Executor {
    public static final UiExecutor INSTANCE = new UiExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UiExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
