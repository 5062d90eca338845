package X;

import common.AppModule;
import common.ModuleConfig;
import common.ModuleListener;
import common.ModuleProvider;

/**
 * Provides the games module to the module loader; it has no config or listener of its own.
 */
public enum GamesModuleProvider implements ModuleProvider {
    PROVIDER;

    @Override
    public AppModule getModule() {
        return AppModule.GAMES;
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
