/*
 * Supplies the gateway auth token and auth type, read from the given DgwAuthSettings at each call:
 * token() for the token, the authType field for the type.
 */
package X;

/**
 * Gateway credentials from the app's stored settings.
 */
public final class AndroidDgwAuthProvider implements FbnsDgwAuthProvider {
    private final DgwAuthSettings settings;

    public AndroidDgwAuthProvider(DgwAuthSettings settings) {
        this.settings = settings;
    }

    @Override
    public String authToken() {
        return settings.token();
    }

    @Override
    public int authType() {
        return settings.authType;
    }
}
