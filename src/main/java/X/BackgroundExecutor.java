package X;

import java.util.concurrent.ExecutorService;

/**
 * The pool that background jobs hand their work to.
 */
public final class BackgroundExecutor {
    public static final ExecutorService INSTANCE = BackgroundExecutors.DEFAULT;

    private BackgroundExecutor() {
    }
}
