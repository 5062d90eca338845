package common;

/**
 * The logged-in user, by numeric id.
 */
public final class UserSession {
    /** 0 when no one is logged in. */
    public long getUserId() {
        String userId = X.AppState.instance.session.getUserId();
        try {
            return userId == null ? 0L : Long.parseLong(userId);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
