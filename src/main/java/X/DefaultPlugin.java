package X;

/**
 * The plugin every web view of the app has.
 */
public final class DefaultPlugin {
    public static final DefaultPlugin sInstance = new DefaultPlugin();
    public static final DefaultPlugin instance = sInstance;

    private DefaultPlugin() {
    }
}
