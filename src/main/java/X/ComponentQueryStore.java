package X;

import java.util.HashMap;
import java.util.Map;

/**
 * The queries of Garvoria components for one session: their results (queries, guarded by
 * cacheLock), the queries still in flight (dispatcher) and the shared cache (cacheHolder). When it
 * has a registry it joins it through queryHandle.
 */
public final class ComponentQueryStore {
    public final QueryStoreHolder cacheHolder;
    public final QueryRegistry queryRegistry;
    public final QueryHandle queryHandle;
    public final Object dispatchLock = new Object();
    public final QueryDispatcher dispatcher = new QueryDispatcher();
    public final Object cacheLock = new Object();
    public final Map<Object, Object> queries = new HashMap<>();
    /** Run once the store's pending queries have been cancelled: forgets them. */
    public final Runnable onCleared;

    public ComponentQueryStore(QueryStoreHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
        this.queryRegistry = cacheHolder.registry;
        if (queryRegistry != null) {
            queryHandle = new QueryHandle(this);
            queryRegistry.handles.add(queryHandle);
        } else {
            queryHandle = null;
        }
        onCleared = () -> {
            synchronized (dispatcher.lock) {
                dispatcher.pending.clear();
            }
        };
    }
}
