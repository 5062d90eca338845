package X;

/**
 * Told how far a web view's page has loaded, 0 to 100.
 */
public interface ProgressListener {
    void onProgressChanged(int progress);
}
