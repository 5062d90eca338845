package X;

/**
 * When unacknowledged notifications are delivered again: checks every minute, up to three
 * attempts, waiting one, two, four... minutes after each.
 */
public final class FbnsRedeliveryPolicy {
    public static final FbnsRedeliveryPolicy INSTANCE = new FbnsRedeliveryPolicy(60000L, 3);

    public final long checkIntervalMs;
    public final int maxAttempts;

    private FbnsRedeliveryPolicy(long checkIntervalMs, int maxAttempts) {
        this.checkIntervalMs = checkIntervalMs;
        this.maxAttempts = maxAttempts;
    }

    public long delayAfter(int attempts) {
        return checkIntervalMs << Math.max(0, Math.min(attempts - 1, 10));
    }
}
