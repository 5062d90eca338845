package X;

import internal.AppContext;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Tells a start that a person made, through the launcher activity, from one the system made in
 * the background.
 */
public final class StartupInitializer {
    public static volatile boolean sForegroundLaunch;
    /** Whether Application.onCreate has reached its startup markers. */
    public static volatile boolean sApplicationCreated;
    /** The background detection result; UNSET until isBackgroundStart first runs. */
    public static volatile BackgroundState sState = BackgroundState.UNSET;
    /** Work that waits for detection to finish; run, once, by the call that finishes it. */
    public static final AtomicReference<Runnable> sPendingRunnable = new AtomicReference<>();

    private StartupInitializer() {
    }

    /** Called by the launcher activity before anything else: this start shows a screen. */
    public static void initialize() {
        sForegroundLaunch = true;
    }

    public static void markApplicationCreated(boolean created) {
        sApplicationCreated = created;
    }

    /**
     * Whether this process was started in the background. The first call detects it with the
     * BackgroundStartupDetector and keeps the answer; a start that cannot be detected counts as a
     * background start.
     */
    public static boolean isBackgroundStart() {
        if (!sState.detected) {
            BackgroundState state;
            try {
                Integer type = BackgroundStartupDetector.getInstance().detect(AppContext.getContext());
                state = (type == null || type == 0 || StartupTypes.isBackgroundType(type))
                        ? BackgroundState.BACKGROUND : BackgroundState.FOREGROUND;
            } catch (DetectionException e) {
                state = BackgroundState.BACKGROUND;
            }
            finishDetection(state);
        }
        return sState == BackgroundState.BACKGROUND;
    }

    private static synchronized void finishDetection(BackgroundState state) {
        // The first result stands.
        if (sState.detected) {
            return;
        }
        sState = state;
        Runnable pending = sPendingRunnable.getAndSet(null);
        if (pending != null) {
            pending.run();
        }
    }
}
