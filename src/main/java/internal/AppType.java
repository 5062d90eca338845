package internal;

/**
 * The app of the family an account belongs to.
 */
public enum AppType {
    INSTAGRAM,
    FACEBOOK,
    MESSENGER
}
