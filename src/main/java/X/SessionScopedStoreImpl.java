package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the session's values in entries, emptied when the session ends.
 */
public final class SessionScopedStoreImpl implements SessionScopedStore {
    public final Map<Object, Object> entries = new ConcurrentHashMap<>();
}
