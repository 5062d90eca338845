package internal;

/**
 * Defaults for the app's notifications.
 */
public final class NotificationDefaults {
    /** The channel used when the config names none. */
    public static final String channelId = "other";

    private NotificationDefaults() {
    }
}
