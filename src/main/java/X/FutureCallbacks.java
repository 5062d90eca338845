package X;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Attaches callbacks to futures.
 */
public final class FutureCallbacks {
    private FutureCallbacks() {
    }

    /** Calls callback on executor once future completes. */
    public static void add(FutureCallback callback, ListenableFuture future, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    /** The same as add. */
    public static void addCallback(FutureCallback callback, ListenableFuture future, Executor executor) {
        add(callback, future, executor);
    }
}
