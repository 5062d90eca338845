package X;

/**
 * How logged events are batched before they are sent.
 */
public final class EventSettings {
    public final int kind;
    public int maxBatchSize = 50;
    public long flushIntervalMillis = 60_000L;

    public EventSettings(int kind) {
        this.kind = kind;
    }
}
