package X;

/**
 * Constants of the notification services.
 */
public final class NotificationConstants {
    /** The value an unset notification setting takes. */
    public static final String DEFAULT_VALUE = "default";

    private NotificationConstants() {
    }
}
