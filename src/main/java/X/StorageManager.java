package X;

/**
 * The app's file storage, shared through LoggingController; its directory is set at startup.
 */
public final class StorageManager {
    public volatile StorageDirectory directory;
}
