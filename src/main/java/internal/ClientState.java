package internal;

import X.AppStateFlags;
import X.ForegroundListener;

/**
 * The client's process-wide state: its application context and whether it is in the foreground.
 */
public final class ClientState {
    public static final ContextHolder contextHolder = new ContextHolder();
    /** Follows AppStateFlags, which the activity tracking updates. */
    public static volatile boolean foreground = AppStateFlags.isForeground.get();

    static {
        contextHolder.appContext = AppContext.getContext();
        AppStateFlags.sListeners.add(new ForegroundListener() {
            @Override
            public void onForeground() {
                foreground = true;
            }

            @Override
            public void onBackground() {
                foreground = false;
            }
        });
    }

    private ClientState() {
    }
}
