package X;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app event bus (A07): A03 fires an event to every listener.
 */
public final class _0FV {
    /** Hears app events. */
    public interface Listener {
        void onEvent(_0Ja event);
    }

    public static final _0FV A07 = new _0FV();
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    public void A01(Listener listener) {
        listeners.add(listener);
    }

    public void A03(_0Ja event) {
        Log.d("AppEvents", "event " + event);
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
