package shared;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The optional UI modules loaded in this process, by name; a module adds itself once it loads.
 */
public final class ModuleRegistry {
    public static final Map<String, Object> LOADED_MODULES = new ConcurrentHashMap<>();

    private ModuleRegistry() {
    }
}
