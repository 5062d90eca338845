package internal;

/**
 * The app's numbered config values under the names the push code calls them by; the values are
 * X.ConfigProvider's ("lite_config" preferences).
 */
public final class ConfigProvider {
    public static final ConfigProvider instance = new ConfigProvider();

    private ConfigProvider() {
    }

    public static boolean getBool(int id, boolean defaultValue) {
        return X.ConfigProvider.getBoolean(id, defaultValue);
    }

    public static String getString(int id, String defaultValue) {
        return X.ConfigProvider.getString(id, defaultValue);
    }

    /** The value, or null when never sent. */
    public String getStringOrNull(int id) {
        return X.ConfigProvider.sInstance.getString(id);
    }
}
