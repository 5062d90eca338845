package shared;

/**
 * How deep a hierarchy capture goes: views below maxDepth are left out.
 */
public final class HierarchyOptions {
    public int maxDepth = 64;
}
