package X;

/**
 * What triggered a zero-balance detection run.
 */
public enum _0an {
    APP_STARTUP,
    NETWORK_CHANGE
}
