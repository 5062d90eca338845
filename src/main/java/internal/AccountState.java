package internal;

/**
 * The state of an account found through single sign-on.
 */
public enum AccountState {
    ACTIVE_ACCOUNT
}
