package X;

/**
 * The app's reader for array and map config values.
 */
public final class ConfigHolder {
    public static final ConfigReader reader = new ConfigReader();

    private ConfigHolder() {
    }

    /** The long[] config value, or defaultValue when it was never sent. */
    public static long[] getLongArray(long[] defaultValue, int id) {
        long[] value = reader.getLongArray(id);
        return value == null ? defaultValue : value;
    }
}
