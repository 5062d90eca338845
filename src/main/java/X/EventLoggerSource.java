package X;

/**
 * Where a structured event logger's events go.
 */
public enum EventLoggerSource {
    /** The app's analytics event store. */
    DEFAULT
}
