package X;

/**
 * Lets go of what the app keeps in memory only to be faster: the queries waiting to be
 * prefetched, and with full also asks for a garbage collection.
 */
public final class MemoryTrimmer {
    private MemoryTrimmer() {
    }

    public static void trim(boolean full) {
        LazySupplier<?> prefetcher = LoggingController.sQueryPrefetcher;
        if (prefetcher != null && prefetcher.isMade()) {
            ((QueryPrefetcherImpl) prefetcher.get()).clear();
        }
        if (full) {
            System.gc();
        }
    }
}
