package X;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the queries asked to be prefetched, with when they were last asked for, for the query
 * store to fetch first. A key asked for again only gets a new time.
 */
public final class QueryPrefetcherImpl implements QueryPrefetcher {
    /** Query key to the uptime, in milliseconds, it was last asked for. */
    public final Map<String, Long> requested = new ConcurrentHashMap<>();
    /** The keys asked for while the app started. */
    public final Map<String, Boolean> startupKeys = new ConcurrentHashMap<>();

    @Override
    public void prefetch(String queryKey, boolean atStartup) {
        requested.put(queryKey, SystemClock.uptimeMillis());
        if (atStartup) {
            startupKeys.put(queryKey, true);
        }
    }

    /** Forgets every request; used when memory runs low. */
    public void clear() {
        requested.clear();
        startupKeys.clear();
    }
}
