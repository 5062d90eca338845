package X;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the app is in the foreground now and whether it ever was in this process, and the
 * listeners told when that changes (these, then the AppStateListeners registry).
 */
public final class AppStateFlags {
    public static final Set<ForegroundListener> sListeners = new CopyOnWriteArraySet<>();
    public static final AtomicBoolean isForeground = new AtomicBoolean();
    /** The same flag as isForeground. */
    public static final AtomicBoolean inForeground = isForeground;
    public static volatile boolean everForeground;

    private AppStateFlags() {
    }

    /** Records the change and tells the listeners; nothing happens when the state is unchanged. */
    public static void setForeground(boolean foreground) {
        if (isForeground.getAndSet(foreground) == foreground) {
            return;
        }
        if (foreground) {
            everForeground = true;
        }
        // Members added through a raw view may be of other kinds; only listeners are told.
        for (Object listener : sListeners) {
            if (listener instanceof ForegroundListener) {
                if (foreground) {
                    ((ForegroundListener) listener).onForeground();
                } else {
                    ((ForegroundListener) listener).onBackground();
                }
            }
        }
        AppStateListeners.INSTANCE.notifyForeground(foreground);
    }
}
