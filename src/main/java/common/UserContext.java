package common;

/**
 * The user that error reports are filed for; null when nobody is logged in.
 */
public final class UserContext {
    public static final UserContext instance = new UserContext();
    public volatile String userId;
}
