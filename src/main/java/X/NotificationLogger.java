package X;

/**
 * Logs what happens to push notifications in the tray.
 */
public final class NotificationLogger {
    public static final String MODULE = "push_notifications_tray";

    private NotificationLogger() {
    }

    /** Notification events are always kept. */
    public static EventPriority defaultPriority() {
        return EventPriority.MUST_HAVE;
    }

    public static void logEvent(EventPriority priority, SystemTrayNotification notification, String eventName,
            String reason) {
        AnalyticsEvent event = new BasicAnalyticsEvent(eventName, MODULE);
        event.putString("reason", reason);
        event.putString("type", notification.notificationType);
        event.putString("id", notification.getPayloadKey());
        event.putString("params", notification.getParams().toString());
        AnalyticsEvent.logTo(event, priority);
    }

    /** Logs that an image (imageType, such as "rich content") did or didn't arrive in time. */
    public static void logTimeout(boolean fetched, String imageType, String eventName) {
        AnalyticsEvent event = new BasicAnalyticsEvent(eventName, MODULE);
        event.putString("image_type", imageType);
        event.putBoolean("fetched", fetched);
        AnalyticsEvent.logTo(event, defaultPriority());
    }
}
