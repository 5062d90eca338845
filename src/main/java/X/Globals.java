package X;

import com.brileza.common.xmob.ui.WindowManager;
import com.facebook.quicklog.QuickPerformanceLoggerImpl;

/**
 * App-wide things the video views read: the client session (taken from the app controller, and
 * taken again by ensureInitialized) and the perf logger.
 */
public final class Globals {
    public static volatile ClientSession clientSession;

    static {
        ensureInitialized();
    }

    private Globals() {
    }

    public static void ensureInitialized() {
        WindowManager windowManager = _0Gl.instance.A0K;
        ClientSession current = clientSession;
        if (windowManager != null && (current == null || current.windowManager != windowManager)) {
            clientSession = new ClientSession(windowManager);
        }
    }

    public static QuickPerformanceLoggerImpl getPerfLogger() {
        return LoggingController.qpl();
    }
}
