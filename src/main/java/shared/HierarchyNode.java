package shared;

import java.util.ArrayList;
import java.util.List;

/**
 * One view of a captured hierarchy: what was recorded about it and its child views.
 */
public final class HierarchyNode {
    public final NodeMetadata metadata = new NodeMetadata();
    public final List<HierarchyNode> children = new ArrayList<>();
}
