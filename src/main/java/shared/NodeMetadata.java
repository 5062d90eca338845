package shared;

import java.util.EnumMap;
import java.util.Map;

/**
 * The values recorded about one view, by key.
 */
public final class NodeMetadata {
    public final Map<NodeDataKey, Object> store = new EnumMap<>(NodeDataKey.class);
}
