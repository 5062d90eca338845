package X;

/**
 * The push registration's stored values, in the app's preferences.
 */
public final class PushPrefs {
    /** The Firebase token the push server knows this install by. */
    public static final String TOKEN_KEY = "gcm_registration_token";

    private PushPrefs() {
    }

    /** Stores the token; null clears it, so the next registration fetches a new one. */
    public static void putToken(String token) {
        if (token == null) {
            internal.LitePrefs.prefs().edit().remove(TOKEN_KEY).apply();
        } else {
            LitePrefs.putString(TOKEN_KEY, token);
        }
    }

    /** Stores a push timestamp under key. */
    public static void putLong(String key, long value) {
        LitePrefs.putLong(key, value);
    }
}
