package X;

/**
 * Push notification kinds; a notification intent carries its kind as the action.
 */
public enum _1Ih {
    MSG,
    DIRECT_V2_MESSAGE,
    FRIEND_REQUEST,
    GENERIC
}
