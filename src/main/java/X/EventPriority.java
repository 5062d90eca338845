package X;

/**
 * How hard the analytics logger tries to deliver an event.
 */
public enum EventPriority {
    MUST_HAVE,
    CORE,
    BEST_EFFORT
}
