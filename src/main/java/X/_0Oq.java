package X;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values attached to an analytics event, in the order they were put.
 */
public final class _0Oq {
    public final Map<String, Object> A00 = new LinkedHashMap<>();

    public _0Oq A05(String key, Object value) {
        A00.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return A00.toString();
    }
}
