package X;

/**
 * The version of the app's launcher shortcut set. Raising it makes ShortcutSetupTask drop the
 * shortcuts an older version published.
 */
public final class ShortcutConfig {
    public static final int VERSION = 1;

    private ShortcutConfig() {
    }
}
