/*
 * Sends span callbacks to a listener array that is fixed when the dispatcher is built.
 */
package X;

/**
 * Hands each span start and end to every listener in order; null slots are skipped.
 */
public final class FurySpanDispatcher implements FurySpanListener {
    private final FurySpanListener[] listeners;

    public FurySpanDispatcher(FurySpanListener[] listeners) {
        // Because of the clone, later writes to the caller's array don't change who is notified,
        // though the listener objects themselves stay shared.
        this.listeners = listeners.clone();
    }

    @Override
    public void onSpanStart(String name, long timeNanos) {
        for (FurySpanListener listener : listeners) {
            if (listener != null) {
                // A listener that throws ends the loop, so the listeners after it miss that call.
                listener.onSpanStart(name, timeNanos);
            }
        }
    }

    @Override
    public void onSpanEnd(String name, long durationNanos) {
        for (FurySpanListener listener : listeners) {
            if (listener != null) {
                listener.onSpanEnd(name, durationNanos);
            }
        }
    }
}
