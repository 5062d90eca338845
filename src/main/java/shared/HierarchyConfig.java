package shared;

/**
 * Settings of the hierarchy captures of a bug report.
 */
public final class HierarchyConfig {
    public final HierarchyOptions options = new HierarchyOptions();
}
