package common;

import java.util.UUID;

/**
 * The perf trace in progress, whose id the perf events carry, and the marker log.
 */
public final class Tracing {
    private static final Tracing INSTANCE = new Tracing();

    /** Id of the trace in progress; null while none runs. */
    public volatile String currentTrace;

    private Tracing() {
    }

    public static Tracing getInstance() {
        return INSTANCE;
    }

    /** Starts a trace for the work that follows, unless one is already running. */
    public static synchronized void prepare() {
        if (INSTANCE.currentTrace == null) {
            INSTANCE.currentTrace = UUID.randomUUID().toString();
        }
    }

    public static PerfLogger getMarkers() {
        return PerfLogger.getInstance();
    }
}
