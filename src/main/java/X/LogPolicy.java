package X;

/**
 * How hard the logger tries to deliver an event.
 */
public enum LogPolicy {
    MUST_HAVE,
    BEST_EFFORT
}
