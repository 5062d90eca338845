package shared;

/**
 * The extension every hierarchy capture has: the views' own attributes.
 */
public final class CoreExtension {
    public static final ExtensionKey KEY = new ExtensionKey("core", CoreExtension.class);

    private CoreExtension() {
    }
}
