package X;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The scheduler that module loading uses for its delayed and background work: one daemon thread.
 */
public final class SchedulerHolder {
    public static final ScheduledExecutorService EXECUTOR = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "modularity-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private SchedulerHolder() {
    }
}
