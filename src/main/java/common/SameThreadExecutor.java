package common;

import X.DirectExecutor;

import java.util.concurrent.Executor;

/**
 * Runs callbacks on the thread that completes the future.
 */
public final class SameThreadExecutor {
    public static final Executor INSTANCE = DirectExecutor.INSTANCE;

    private SameThreadExecutor() {
    }
}
