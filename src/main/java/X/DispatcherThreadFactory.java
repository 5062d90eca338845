/*
 * Creates threads named with the given prefix plus a running count (name-1, name-2, and so on),
 * each of which sets its own priority before running its task.
 */
package X;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named threads that run at the given Linux thread priority.
 */
public final class DispatcherThreadFactory implements ThreadFactory {
    public final String name;
    public final int priority;
    private final AtomicInteger count = new AtomicInteger();

    public DispatcherThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(() -> {
            // Without a thread id, setThreadPriority applies to the calling thread, so it has to
            // run inside the new thread.
            Process.setThreadPriority(priority);
            task.run();
        }, name + "-" + count.incrementAndGet());
        // Daemon threads don't hold the JVM open.
        thread.setDaemon(true);
        return thread;
    }
}
