package X;

/**
 * Steps of an age signal collection, as logged.
 */
public enum CollectionEventType {
    START,
    SKIPPED,
    SUCCESS,
    FAILURE
}
