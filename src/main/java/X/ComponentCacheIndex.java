package X;

import java.util.HashMap;
import java.util.Map;

/**
 * Cached component views, grouped: group key to (component key to entry).
 */
public final class ComponentCacheIndex {
    public final Map<Object, Map<Object, _0zA>> A01 = new HashMap<>();
}
