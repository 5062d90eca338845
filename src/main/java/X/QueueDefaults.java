package X;

/**
 * Defaults of the gateway's message queue.
 */
public final class QueueDefaults {
    /** How many messages wait for the connection at most; older ones are dropped first. */
    public static final int capacity = 64;

    private QueueDefaults() {
    }
}
