package X;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A window's screens, bottom first (A06); the last one shows. Listeners hear every change of the
 * top screen.
 */
public final class ScreenStack {
    public final List<_0fb> A06 = new CopyOnWriteArrayList<>();
    private final List<_0cI> listeners = new CopyOnWriteArrayList<>();
    private final List<WindowStackListener> windowListeners = new CopyOnWriteArrayList<>();

    /** The screen on top, or null when the stack is empty. */
    public _0fb A06() {
        int size = A06.size();
        return size == 0 ? null : A06.get(size - 1);
    }

    /** The top screen's id, or -1 when the stack is empty. */
    public int A02() {
        _0fb top = A06();
        return top == null ? -1 : top.A0B;
    }

    /** The same as A02. */
    public int getTopWindowId() {
        return A02();
    }

    /** Lets a listener hear screens being put on and taken off; adding it twice adds it once. */
    public void addListener(WindowStackListener listener) {
        if (!windowListeners.contains(listener)) {
            windowListeners.add(listener);
        }
    }

    public void removeListener(WindowStackListener listener) {
        windowListeners.remove(listener);
    }

    public void A08(_0cI listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void A09(_0cI listener) {
        listeners.remove(listener);
    }

    /** Puts a screen on top. */
    public void A0B(_0fb screen) {
        A06.remove(screen);
        A06.add(screen);
        screen.A02 = this;
        notifyTop();
        for (WindowStackListener listener : windowListeners) {
            listener.onWindowPushed(screen, screen.A0B);
        }
    }

    /** Takes a screen off the stack; true if it was there. */
    public boolean A0A(_0fb screen) {
        boolean removed = A06.remove(screen);
        if (removed) {
            screen.A02 = null;
            notifyTop();
            for (WindowStackListener listener : windowListeners) {
                listener.onWindowPopped(screen, screen.A0B);
            }
        }
        return removed;
    }

    private void notifyTop() {
        _0fb top = A06();
        for (_0cI listener : listeners) {
            listener.A00(top);
        }
    }
}
