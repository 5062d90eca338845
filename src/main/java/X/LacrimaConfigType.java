package X;

/**
 * What a crash-report config reacts to.
 */
public enum LacrimaConfigType {
    /** The logged-in user changing. */
    USER_CHANGE
}
