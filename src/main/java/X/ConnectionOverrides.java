package X;

/**
 * Whether the endpoint overrides kept in the preferences are switched off.
 */
public final class ConnectionOverrides {
    public static final String DISABLED_KEY = "early_connection_overrides_disabled";

    private ConnectionOverrides() {
    }

    public static boolean isDisabled() {
        return LitePrefs.getBoolean(DISABLED_KEY, false);
    }
}
