package internal;

/**
 * How far the early socket connection got.
 */
public enum EarlySocketAttemptStatus {
    NOT_ATTEMPTED,
    STARTED,
    CONNECTED,
    FAILED
}
