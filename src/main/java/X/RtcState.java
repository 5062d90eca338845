package X;

/**
 * Where the call window (RTCActivity) stands.
 */
public enum RtcState {
    /** Waiting for the user to allow drawing over other apps. */
    AWAITING_PERMISSION,
    /** Waiting to bind to RTCService. */
    AWAITING_SERVICE,
    /** Bound: the call page shows. */
    IN_CALL,
    ENDED
}
