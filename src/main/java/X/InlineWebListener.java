package X;

/**
 * Told when an inline web view finished loading a page or failed to.
 */
public interface InlineWebListener {
    void onPageFinished(String url);

    void onLoadFailed(String url, int errorCode);
}
