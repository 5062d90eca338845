package X;

/**
 * Thrown when a structured event logger cannot be built.
 */
public class EventLoggerException extends Exception {
    public EventLoggerException(String message) {
        super(message);
    }
}
