package internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bindings by id: a BindingInfo that says how binding id is made, or the BindingProvider that
 * makes it.
 */
public final class InjectorRegistry {
    public final Map<Integer, Object> bindings = new ConcurrentHashMap<>();
}
