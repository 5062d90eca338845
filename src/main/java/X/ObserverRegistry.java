package X;

/**
 * Registers observers of app-wide events; trim-memory listeners join the app's
 * TrimMemoryListeners, which the application tells about each trim.
 */
public final class ObserverRegistry {
    public void register(TrimMemoryListener listener) {
        TrimMemoryListeners listeners;
        synchronized (TrimMemoryListeners.class) {
            listeners = TrimMemoryListeners.sInstance;
        }
        listeners.register(listener);
    }
}
