package X;

import java.util.List;

/**
 * What a {@link BaseWebView} is extended with: the content handler, its extensions and its plugins.
 */
public final class ExtensionHandler {
    public final WebContentHandler contentHandler;
    public final List extensions;
    public final List plugins;

    public ExtensionHandler(WebContentHandler contentHandler, List extensions, List plugins) {
        this.contentHandler = contentHandler;
        this.extensions = extensions;
        this.plugins = plugins;
    }

    public ExtensionHandler(ContentHandlerFactory contentHandlers, List extensions, List plugins) {
        this(contentHandlers.create(), extensions, plugins);
    }
}
