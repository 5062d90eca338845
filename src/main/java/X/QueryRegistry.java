package X;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The handles of the query stores that are registered for query updates.
 */
public final class QueryRegistry {
    public final Set<QueryHandle> handles = ConcurrentHashMap.newKeySet();
}
