package X;

/**
 * The logged-in user of this process, as the preferences hold it ("current_user_id", 0 for none).
 */
public final class AppSession {
    public static final String USER_ID_KEY = "current_user_id";
    private volatile String userId;
    private volatile boolean loaded;

    /** Reads the user from the preferences again. */
    public void load() {
        long id = LitePrefs.getLong(USER_ID_KEY, 0L);
        userId = id == 0L ? null : Long.toString(id);
        loaded = true;
    }

    /** Null when no one is logged in. */
    public String getUserId() {
        if (!loaded) {
            load();
        }
        return userId;
    }
}
