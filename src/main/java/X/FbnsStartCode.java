package X;

/**
 * Why the push service was started, or why it may not be.
 */
public final class FbnsStartCode {
    public static final int START_ALLOWED = 0;
    public static final int REGISTERED_APP_NOT_FOUND = 1;
    public static final int REGISTER = 2;
    public static final int REGISTER_RETRY = 3;
    public static final int UNREGISTER = 4;

    private FbnsStartCode() {
    }
}
