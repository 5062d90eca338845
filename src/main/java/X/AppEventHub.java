package X;

/**
 * Dispatches app-wide events to the one listener set (the gateway connection manager).
 */
public final class AppEventHub {
    public static final AppEventHub INSTANCE = new AppEventHub();
    public final Object lock = new Object();
    /** Guarded by lock; null until set. */
    public GatewayListener listener;

    private AppEventHub() {
    }

    /** Dropped when no listener is set yet. */
    public void dispatch(AppEvent event) {
        GatewayListener current;
        synchronized (lock) {
            current = listener;
        }
        if (current != null) {
            current.onAppEvent(event);
        }
    }
}
