package X;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds an argument list.
 */
public final class ParamsBuilder {
    public final ArrayList<Object> values = new ArrayList<>();

    /** Inserts the map's values, in the map's iteration order, starting at position index. */
    public void putAll(Map<?, ?> params, int index) {
        values.addAll(index, params.values());
    }
}
