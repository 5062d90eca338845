package X;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Chains a step onto a future.
 */
public final class FutureChain {
    private FutureChain() {
    }

    /** A future of step applied to input's result, run on executor. */
    public static ListenableFuture chain(Function step, ListenableFuture input, Executor executor) {
        return Futures.transform(input, step, executor);
    }
}
