/*
 * Boxed Integer codes 0 to 6, one per cause of a widget redraw; WidgetUpdateTask logs the code it
 * is given, or -1 for null.
 */
package common;

/**
 * Why the notifications widget is redrawn.
 */
public final class UpdateReason {
    public static final Integer SCHEDULED_UPDATE = 0;
    public static final Integer OPTIONS_CHANGED = 1;
    public static final Integer FORCE_UPDATE = 2;
    public static final Integer USER_PRESENT = 3;
    public static final Integer APP_BACKGROUNDED = 4;
    public static final Integer APP_UPGRADE = 5;
    public static final Integer NOTIFICATIONS_CHANGED = 6;

    private UpdateReason() {
    }
}
