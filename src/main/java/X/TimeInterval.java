package X;

/**
 * One timed startup phase, in System.nanoTime units; an end is null while the phase runs.
 */
public final class TimeInterval {
    public final Long start;
    public final Long end;

    public TimeInterval(Long start, Long end) {
        this.start = start;
        this.end = end;
    }
}
