package X;

/**
 * What started an early connection.
 */
public enum ConnectionTrigger {
    CLIENT_APPLICATION_ON_CREATE,
    MAIN_ENTRY_POINT_FOREGROUND,
    ON_ACTIVITY_CREATE
}
