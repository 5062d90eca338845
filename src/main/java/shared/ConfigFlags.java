package shared;

import X.ConfigProvider;

/** The numbered config values the server sent (see X.ConfigProvider), or the given default. */
public final class ConfigFlags {
    private ConfigFlags() {
    }

    public static boolean getBoolean(int id, boolean defaultValue) {
        return ConfigProvider.getBoolean(id, defaultValue);
    }

    public static int getInt(int id, int defaultValue) {
        return ConfigProvider.getInt(id, defaultValue);
    }
}
