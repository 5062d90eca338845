package X;

/**
 * The in-app browser's config for one session; flags 0 keeps every default.
 */
public final class BrowserMobileConfig {
    public final int flags;

    public BrowserMobileConfig(int flags) {
        this.flags = flags;
    }
}
