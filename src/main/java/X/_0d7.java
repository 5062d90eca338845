package X;

/**
 * Lifecycle events of the activity and the app that the session's lifecycle tracker (_0d5) hears.
 */
public enum _0d7 {
    APP_LAUNCHED,
    ACTIVITY_BACKGROUNDED,
    ACTIVITY_BACKGROUNDED_ON_BACK,
    ACTIVITY_DESTROYED
}
