package X;

/**
 * What the app icon's badge counts. The values are stored in "previous_app_badge_type".
 */
public final class BadgeTypes {
    public static final Integer NONE = 0;
    public static final Integer NOTIFICATIONS = 1;
    public static final Integer MESSAGES = 2;
    public static final Integer ALL = 3;

    private BadgeTypes() {
    }

    /** An unknown value is NONE. */
    public static Integer toBadgeType(int value) {
        return value >= NONE && value <= ALL ? Integer.valueOf(value) : NONE;
    }
}
