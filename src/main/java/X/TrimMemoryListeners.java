package X;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners told about memory trims. Callers lock the list itself while they change or copy
 * it.
 */
public final class TrimMemoryListeners {
    public static TrimMemoryListeners sInstance = new TrimMemoryListeners();

    public final List<TrimMemoryListener> listeners = new ArrayList<>();

    public void register(TrimMemoryListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
}
