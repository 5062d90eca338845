package common;

/**
 * What a notification's content intent carries into the app: the user it is for, its count and
 * time, its id, and whether it belongs to a foreground service.
 */
public final class NotificationParams {
    public long userId;
    public int count;
    public long timestamp;
    public String notificationId;
    public boolean isForegroundService;
}
