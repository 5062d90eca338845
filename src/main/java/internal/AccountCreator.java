package internal;

/**
 * Makes the active account found at a provider of the given type.
 */
public final class AccountCreator {
    /** Callers pass 0; the value is not used. */
    public AccountCreator(int unused) {
    }

    public SsoAccount create(String userId, String accessToken, String name, ProviderType type) {
        return new SsoAccount(userId, accessToken, type.appType.name(), name, type.appType, AccountState.ACTIVE_ACCOUNT);
    }
}
