package X;

/**
 * What the call page's ChromeClient last learned: how far the page has loaded (0 to 100) and the
 * media it was allowed to capture.
 */
public final class ChromeState {
    public int progress;
    public String[] grantedResources = new String[0];
}
