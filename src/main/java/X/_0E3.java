package X;

/**
 * The numbered server config as the main activity reads it: the same values ConfigProvider keeps.
 * An instance answers raw values for the session.
 */
public final class _0E3 {
    public static boolean A04(int id, boolean defaultValue) {
        return ConfigProvider.getBoolean(id, defaultValue);
    }

    public static long A02(int id, long defaultValue) {
        return ConfigProvider.getLong(id, defaultValue);
    }

    /** The value as a number, or null when the server never sent it or it is not a number. */
    public Number AHL(int id) {
        String raw = ConfigProvider.sInstance.getString(id);
        if (raw != null) {
            try {
                return Long.valueOf(raw.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        try {
            long value = ConfigProvider.getLong(id, Long.MIN_VALUE);
            return value == Long.MIN_VALUE ? null : value;
        } catch (ClassCastException e) {
            int value = ConfigProvider.getInt(id, Integer.MIN_VALUE);
            return value == Integer.MIN_VALUE ? null : value;
        }
    }
}
