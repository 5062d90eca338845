package internal;

/**
 * How hard the logger tries to deliver an event; the same levels as X.LogPolicy.
 */
public enum EventPriority {
    MUST_HAVE,
    BEST_EFFORT
}
