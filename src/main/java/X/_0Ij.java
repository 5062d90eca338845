/*
 * Provides a shared three-thread background pool, wrapped in the app's executor, whose daemon
 * threads run at background priority.
 */
package X;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's background executor (A00): a small pool of background-priority threads.
 */
public final class _0Ij {
    public static final _0F7 A00 = new _0F7(Executors.newFixedThreadPool(3, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable task) {
            // Priority is set inside the new thread, since setThreadPriority acts on the calling
            // thread.
            Thread thread = new Thread(() -> {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                task.run();
            }, "lite-bg-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }));

    private _0Ij() {
    }
}
