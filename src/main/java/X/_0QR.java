package X;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells the parts that care that the app went to the background (A00 is the app's notifier).
 */
public final class _0QR {
    public static final _0QR A00 = new _0QR();
    private final Set<Runnable> backgroundListeners = new CopyOnWriteArraySet<>();

    public void addBackgroundListener(Runnable listener) {
        backgroundListeners.add(listener);
    }

    public void onAppBackgrounded() {
        for (Runnable listener : backgroundListeners) {
            listener.run();
        }
    }
}
