package X;

/**
 * Whether a web view runs the plugins of its ExtensionHandler.
 */
public final class WebPluginConfig {
    public boolean pluginsEnabled;
}
