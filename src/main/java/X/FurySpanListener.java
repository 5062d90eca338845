package X;

/**
 * Told when a traced span starts and ends.
 */
public interface FurySpanListener {
    void onSpanStart(String name, long timeNanos);

    void onSpanEnd(String name, long durationNanos);
}
