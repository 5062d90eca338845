package X;

/**
 * Reports each finished span, and each event as zero time, against the thread it ran on.
 */
public final class FuryThreadListener implements FuryEventListener, FurySpanListener {
    private final FuryThreadReporter reporter;

    public FuryThreadListener(FuryThreadReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onEvent(String name, long timeNanos) {
        reporter.report(Thread.currentThread().getName(), 0L);
    }

    @Override
    public void onSpanStart(String name, long timeNanos) {
    }

    @Override
    public void onSpanEnd(String name, long durationNanos) {
        reporter.report(Thread.currentThread().getName(), durationNanos);
    }
}
