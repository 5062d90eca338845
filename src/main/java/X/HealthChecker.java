package X;

/**
 * Checks that the threads the filter names keep making progress: the probe's executor takes the
 * checks, at most maxChecks at a time, and a check that takes longer than timeoutNanos fails.
 * Results are handed on on the executor.
 */
public final class HealthChecker {
    public final ThreadNameFilter filter;
    public final ExecutorProbe probe;
    public final HealthClock clock;
    public final Executor2 executor;
    public final int maxChecks;
    public final long timeoutNanos;

    public HealthChecker(ThreadNameFilter filter, ExecutorProbe probe, HealthClock clock, Executor2 executor, int maxChecks,
            long timeoutNanos) {
        this.filter = filter;
        this.probe = probe;
        this.clock = clock;
        this.executor = executor;
        this.maxChecks = maxChecks;
        this.timeoutNanos = timeoutNanos;
    }
}
