package X;

import common.AppModule;
import common.LoadExecutors;
import common.ModuleConfig;
import common.ModuleListener;
import common.ModuleLoader;
import common.ModuleProvider;

/**
 * Provides the unity module to the module loader; it has no config or listener of its own.
 */
public enum UnityModuleProvider implements ModuleProvider {
    PROVIDER;

    @Override
    public AppModule getModule() {
        return AppModule.UNITY;
    }

    @Override
    public ModuleConfig getModuleConfig() {
        return null;
    }

    @Override
    public ModuleListener getModuleListener() {
        return null;
    }

    /** Loads the module on the module-load thread, unless it is loaded already. */
    public static void preload() {
        if (!ModuleLoader.isLoaded(AppModule.UNITY)) {
            LoadExecutors.defaultExecutor.execute(() -> ModuleLoader.getInstance().load(AppModule.UNITY.moduleName));
        }
    }
}
