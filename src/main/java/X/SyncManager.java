package X;

/**
 * Coordinates the app's background syncs; made on first use through the lazy init suppliers.
 */
public final class SyncManager {
}
