package X;

/**
 * The app's config, one per process, set when the application is made.
 */
public abstract class QuickActionHandler {
    /** Null until the application sets it. */
    public static volatile QuickActionHandler sConfig;

    public static QuickActionHandler getConfig() {
        QuickActionHandler config = sConfig;
        if (config == null) {
            throw new IllegalStateException("The app config is not set yet");
        }
        return config;
    }

    /** Records a notification quick action the app can't carry out; the notification goes anyway. */
    public static void fallback() {
        AnalyticsEvent.log(new BasicAnalyticsEvent("notification_quick_action_unsupported",
                "push_notifications_tray"));
    }
}
