package X;

import java.util.List;

/**
 * Each time the app comes to the foreground, prefetches the given queries: the first limit of
 * them, or all when the limit is not positive.
 */
public final class ForegroundPrefetchListener implements ForegroundListener {
    private final List<String> keys;
    private final int limit;

    public ForegroundPrefetchListener(List<String> keys, int limit) {
        this.keys = keys;
        this.limit = limit;
    }

    @Override
    public void onForeground() {
        int count = limit > 0 ? Math.min(limit, keys.size()) : keys.size();
        QueryPrefetcherImpl prefetcher =
                (QueryPrefetcherImpl) (QueryPrefetcher) LoggingController.sQueryPrefetcher.get();
        for (int i = 0; i < count; i++) {
            String key = keys.get(i).trim();
            if (!key.isEmpty()) {
                prefetcher.prefetch(key, false);
            }
        }
    }

    @Override
    public void onBackground() {
    }
}
