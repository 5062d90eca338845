package X;

import java.util.concurrent.Executor;

/**
 * An executor the app hands work to; A04 and execute both queue a task.
 */
public final class _0F7 implements Executor {
    private final Executor executor;

    public _0F7(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void A04(Runnable task) {
        executor.execute(task);
    }
}
