package X;

/**
 * A modularity manager's loader and whether its startup init finished; guarded by its monitor.
 */
public final class ModuleLoadState {
    public final ModuleLoader loader;
    public boolean initialized;

    public ModuleLoadState(ModuleLoader loader) {
        this.loader = loader;
    }
}
