package X;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The prefetch keys each browser session holds since its link was clicked, so the prefetched
 * content stays kept while the session may still use it.
 */
public final class PostClickPrefetchStore {
    public static final PostClickPrefetchStore INSTANCE = new PostClickPrefetchStore();

    private final Map<String, Set<String>> keysBySession = new ConcurrentHashMap<>();

    private PostClickPrefetchStore() {
    }

    public void hold(String sessionId, String prefetchKey) {
        keysBySession.computeIfAbsent(sessionId, id -> ConcurrentHashMap.newKeySet()).add(prefetchKey);
    }

    /** Drops the session's hold on the key; a session left with no keys is forgotten. */
    public void release(String sessionId, String prefetchKey) {
        keysBySession.computeIfPresent(sessionId, (id, keys) -> {
            keys.remove(prefetchKey);
            return keys.isEmpty() ? null : keys;
        });
    }
}
