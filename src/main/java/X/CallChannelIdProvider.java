package X;

/**
 * The channel of the call notifications that are not about a call going on, such as missed calls:
 * the app's main notification channel.
 */
public final class CallChannelIdProvider {
    private CallChannelIdProvider() {
    }

    public static String getChannelId() {
        return TrayNotifications.CHANNEL_ID;
    }
}
