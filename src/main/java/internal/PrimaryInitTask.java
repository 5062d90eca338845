package internal;

/**
 * Loads the app's preferences off the main thread, so that the first reads at start don't wait
 * for the file.
 */
public final class PrimaryInitTask implements Runnable {
    @Override
    public void run() {
        LitePrefs.prefs().getAll();
    }
}
