package X;

import java.util.HashMap;
import java.util.Map;

/**
 * Cached query results, kept in separate partitions by cache kind (Constants.PRIMARY for the kept
 * results, Constants.NONE for the transient ones).
 */
public final class QueryCache {
    private final Map<Integer, Map<Object, Object>> partitions = new HashMap<>();

    /** Drops every entry of the given kind. */
    public synchronized void clear(Integer kind) {
        partitions.remove(kind);
    }
}
