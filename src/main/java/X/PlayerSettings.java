package X;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The players' shared settings, ready after the first initialize. With asyncPlayback, starts and
 * pauses are reported by the player when they happen rather than assumed at the call.
 */
public final class PlayerSettings {
    public static volatile boolean isReady;
    public static volatile boolean asyncPlayback = true;
    public static volatile Context appContext;
    public static volatile PlayerParams defaults = new PlayerParams();
    private static final List<PlayerReadyListener> waiting = new CopyOnWriteArrayList<>();

    private PlayerSettings() {
    }

    /** Sets up once; force sets up again with new defaults. Waiting listeners then run. */
    public static synchronized void initialize(Context context, PlayerParams params, boolean force) {
        if (isReady && !force) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (params != null) {
            defaults = params;
        }
        isReady = true;
        for (PlayerReadyListener listener : waiting) {
            listener.onReady();
        }
        waiting.clear();
    }

    /** Runs the listener now when ready, else once initialize has run. */
    public static synchronized void addReadyListener(PlayerReadyListener listener) {
        if (isReady) {
            listener.onReady();
        } else {
            waiting.add(listener);
        }
    }

    public static boolean isAsyncPlayback() {
        return asyncPlayback;
    }
}
