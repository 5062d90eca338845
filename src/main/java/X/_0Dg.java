package X;

/**
 * Activity lifecycle steps whose time _0De records.
 */
public enum _0Dg {
    ON_CREATE,
    ON_START,
    ON_RESUME
}
