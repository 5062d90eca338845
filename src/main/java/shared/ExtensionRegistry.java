package shared;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The extensions of one hierarchy capture and their handlers, in the order they were registered.
 */
public final class ExtensionRegistry {
    private final Map<ExtensionKey, Object> handlers = new LinkedHashMap<>();

    private ExtensionRegistry() {
    }

    public static ExtensionRegistry create() {
        return new ExtensionRegistry();
    }

    /** A later registration under the same key replaces the earlier handler. */
    public static void register(ExtensionRegistry registry, ExtensionKey key, Object handler) {
        registry.handlers.put(key, handler);
    }

    public Set<ExtensionKey> keys() {
        return handlers.keySet();
    }
}
