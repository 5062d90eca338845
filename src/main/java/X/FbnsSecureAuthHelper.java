package X;

/**
 * The push service's gateway identity: the authenticator and device id, or why they could not be
 * set up.
 */
public final class FbnsSecureAuthHelper {
    public volatile NgwSecureAuthenticator secureAuth;
    public volatile Exception initError;
    public volatile String deviceId;
}
