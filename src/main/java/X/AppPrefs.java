package X;

/**
 * The app's own preferences by key; the same store as LitePrefs.
 */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static int getInt(String key, int defaultValue) {
        return LitePrefs.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        LitePrefs.putInt(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return LitePrefs.getString(key, defaultValue);
    }

    /** A null value removes the key. */
    public static void putString(String key, String value) {
        LitePrefs.putString(key, value);
    }
}
