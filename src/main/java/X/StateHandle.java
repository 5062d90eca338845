package X;

import java.util.HashMap;
import java.util.Map;

/**
 * The saved state of one model, as key-value pairs.
 */
public final class StateHandle {
    public final Map<String, Object> values = new HashMap<>();
}
