package shared;

/**
 * The result of a hierarchy capture: its root node, null when there was no root view.
 */
public final class HierarchyCapture {
    public final HierarchyNode root;

    public HierarchyCapture(HierarchyNode root) {
        this.root = root;
    }
}
