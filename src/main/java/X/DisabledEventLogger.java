package X;

/**
 * Structured event logger that logs nothing: its markers are never sampled.
 */
public final class DisabledEventLogger extends EventLogger {
    public static final DisabledEventLogger INSTANCE = new DisabledEventLogger();

    private DisabledEventLogger() {
    }

    @Override
    public EventMarker createMarker(String name) {
        return new EventMarker(null);
    }
}
