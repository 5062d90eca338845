package internal;

/**
 * The writes LitePrefs has applied but the platform may not have stored yet.
 */
public final class PendingPrefs {
    /** Waits until the writes applied so far are on disk. */
    public void flush() {
        // commit is ordered after the earlier apply calls and returns once the file is written.
        LitePrefs.prefs().edit().commit();
    }
}
