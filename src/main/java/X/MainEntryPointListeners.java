package X;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners told when one of the app's main entry points (its launcher activities) comes to the
 * foreground or leaves it.
 */
public final class MainEntryPointListeners {
    public static final MainEntryPointListeners INSTANCE = new MainEntryPointListeners();

    private final CopyOnWriteArrayList<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    private MainEntryPointListeners() {
    }

    public void register(ForegroundListener listener) {
        listeners.add(listener);
    }

    /** Called by the main entry points as they come to the foreground (true) or leave it. */
    public void notifyForeground(boolean foreground) {
        for (ForegroundListener listener : listeners) {
            if (foreground) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }
}
