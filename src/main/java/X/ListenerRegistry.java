package X;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Listeners of the app's foreground and background changes. Members that are not
 * ForegroundListeners are kept but not told.
 */
public final class ListenerRegistry {
    public final ConcurrentLinkedQueue<Object> listeners = new ConcurrentLinkedQueue<>();

    public void notifyForeground(boolean foreground) {
        for (Object listener : listeners) {
            if (listener instanceof ForegroundListener) {
                if (foreground) {
                    ((ForegroundListener) listener).onForeground();
                } else {
                    ((ForegroundListener) listener).onBackground();
                }
            }
        }
    }
}
