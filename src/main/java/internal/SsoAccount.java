package internal;

/**
 * An account found through single sign-on. appSource is the app's name in upper case (as
 * AppType's constant); name is null when unknown.
 */
public final class SsoAccount {
    public final String userId;
    public final String accessToken;
    public final String appSource;
    public final String name;
    public final AppType appType;
    public final AccountState state;

    public SsoAccount(String userId, String accessToken, String appSource, String name, AppType appType, AccountState state) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.appSource = appSource;
        this.name = name;
        this.appType = appType;
        this.state = state;
    }
}
