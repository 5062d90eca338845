package X;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread once it has nothing else to do.
 */
public final class IdleExecutor implements Executor {
    public static final IdleExecutor INSTANCE = new IdleExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private IdleExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        mainHandler.post(() -> Looper.myQueue().addIdleHandler(() -> {
            task.run();
            return false;
        }));
    }
}
