package internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A scope whose instances live as long as it does; the one active on this thread, if any, is
 * current().
 */
public final class InjectorScope {
    private static final ThreadLocal<InjectorScope> CURRENT = new ThreadLocal<>();
    public final Map<Integer, Object> instances = new ConcurrentHashMap<>();

    public static InjectorScope current() {
        return CURRENT.get();
    }
}
