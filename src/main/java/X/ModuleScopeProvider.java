package X;

import common.AppModule;
import common.ModuleConfig;
import common.ModuleListener;
import common.ModuleProvider;

/**
 * Provides the module-scope module to the module loader, and the resolver of module scopes that
 * the app shares.
 */
public enum ModuleScopeProvider implements ModuleProvider {
    PROVIDER;

    private static final ModuleScopeResolver RESOLVER = new ModuleScopeResolver();

    public static ModuleScopeResolver getResolver() {
        return RESOLVER;
    }

    @Override
    public AppModule getModule() {
        return AppModule.SCOPE;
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
