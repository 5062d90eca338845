package X;

import common.AppModule;
import common.ModuleConfig;
import common.ModuleListener;
import common.ModuleProvider;

/**
 * Provides the core module to the module loader; it has no config or listener of its own.
 */
public enum CoreModuleProvider implements ModuleProvider {
    PROVIDER;

    @Override
    public AppModule getModule() {
        return AppModule.CORE;
    }

    @Override
    public ModuleConfig getModuleConfig() {
        return null;
    }

    @Override
    public ModuleListener getModuleListener() {
        return null;
    }
}
