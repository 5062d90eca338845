package X;

/**
 * The credentials the gateway client presents.
 */
public interface FbnsDgwAuthProvider {
    /** Empty when there is none. */
    String authToken();

    int authType();
}
