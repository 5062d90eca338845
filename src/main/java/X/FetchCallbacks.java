package X;

/**
 * Told the progress of a FeO2 attribute fetch.
 */
public interface FetchCallbacks {
}
