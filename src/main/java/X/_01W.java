package X;

/**
 * Kinds of Android component that can start the process.
 */
public enum _01W {
    ACTIVITY,
    SERVICE,
    BROADCAST_RECEIVER,
    CONTENT_PROVIDER
}
