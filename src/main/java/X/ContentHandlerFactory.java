package X;

/**
 * Makes the content handler a web view's ExtensionHandler uses.
 */
public final class ContentHandlerFactory {
    public WebContentHandler create() {
        return new WebContentHandler();
    }
}
