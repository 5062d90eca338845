package X;

import java.util.concurrent.Executor;

/**
 * An executor that can also queue a task to run later, after what is already posted.
 */
public interface Executor2 extends Executor {
    void post(Runnable task);
}
