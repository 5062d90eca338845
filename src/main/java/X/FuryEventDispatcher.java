package X;

/**
 * Hands each event to every listener in order; null slots are skipped.
 */
public final class FuryEventDispatcher implements FuryEventListener {
    private final FuryEventListener[] listeners;

    public FuryEventDispatcher(FuryEventListener[] listeners) {
        this.listeners = listeners.clone();
    }

    @Override
    public void onEvent(String name, long timeNanos) {
        for (FuryEventListener listener : listeners) {
            if (listener != null) {
                listener.onEvent(name, timeNanos);
            }
        }
    }
}
