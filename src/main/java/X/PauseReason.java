package X;

/**
 * Why a player paused.
 */
public enum PauseReason {
    USER_INITIATED,
    BUFFERING,
    ERROR
}
