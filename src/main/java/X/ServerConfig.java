package X;

/**
 * The numbered server config as the video views read it: the values ConfigProvider keeps.
 */
public final class ServerConfig {
    public static final ServerConfig INSTANCE = new ServerConfig();

    private ServerConfig() {
    }

    public static boolean getBoolean(int id, boolean defaultValue) {
        return ConfigProvider.getBoolean(id, defaultValue);
    }

    /** The value as a number; the default when never sent or not a number. */
    public static float getNumber(int id, float defaultValue) {
        String raw = ConfigProvider.sInstance.getString(id);
        if (raw != null) {
            try {
                return Float.parseFloat(raw.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /** A comma-separated value as its trimmed parts, or null when never sent. */
    public String[] getStringArray(int id) {
        String raw = ConfigProvider.sInstance.getString(id);
        if (raw == null) {
            return null;
        }
        String[] parts = raw.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }
}
