package X;

/**
 * Where the gateway credentials are kept: the token under TOKEN_KEY in the app's preferences,
 * empty until the app stores one.
 */
public final class DgwAuthSettings {
    public static final String TOKEN_KEY = "dgw_auth_token";
    /** The app's own accounts (AuthCredentials.AUTH_TYPE_FACEBOOK). */
    public final int authType = 1;

    public String token() {
        return LitePrefs.getString(TOKEN_KEY, "");
    }
}
