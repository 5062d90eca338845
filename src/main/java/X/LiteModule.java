package X;

/**
 * One of the app's modules as the modularity manager knows it: its name, and its downloadable
 * (Voltron) module, null for a module that is part of the app itself.
 */
public final class LiteModule {
    private final ModuleDescriptor descriptor;
    private final VoltronModule voltronModule;

    public LiteModule(ModuleDescriptor descriptor, VoltronModule voltronModule) {
        this.descriptor = descriptor;
        this.voltronModule = voltronModule;
    }

    public ModuleDescriptor getDescriptor() {
        return descriptor;
    }

    public VoltronModule getVoltronModule() {
        return voltronModule;
    }
}
