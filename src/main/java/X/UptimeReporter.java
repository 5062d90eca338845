package X;

/**
 * Where the process uptime is measured from.
 */
public final class UptimeReporter {
    /** The process start on the System.nanoTime scale, set when the uptime reporter starts. */
    public static volatile long processStartNanos;

    private UptimeReporter() {
    }
}
