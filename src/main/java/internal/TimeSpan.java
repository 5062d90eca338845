package internal;

/**
 * One timed startup phase, in System.nanoTime units.
 */
public final class TimeSpan {
    public final long start;
    public final long end;

    public TimeSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
