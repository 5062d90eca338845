package X;

/**
 * Handles the content of the pages a web view loads; this one keeps everything as it is.
 */
public final class WebContentHandler {
}
