package common;

import X.LoadMode;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for the downloadable-module system: every module's code ships inside the app here, so
 * loading a module only records it as loaded and nothing is fetched.
 */
public final class ModuleLoader {
    private static final ModuleLoader INSTANCE = new ModuleLoader();
    private final Set<AppModule> loaded = ConcurrentHashMap.newKeySet();

    private ModuleLoader() {
    }

    public static ModuleLoader getInstance() {
        return INSTANCE;
    }

    public static boolean isLoaded(AppModule module) {
        return INSTANCE.loaded.contains(module);
    }

    /** Loads the module of this name; an unknown name throws IllegalArgumentException. */
    public void load(String moduleName) {
        AppModule module = AppModule.fromName(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("Unknown module: " + moduleName);
        }
        loaded.add(module);
    }

    /**
     * Loads the modules on the executor, then tells the callback that they loaded. The
     * mode only matters where a module must be downloaded first, which never happens here.
     */
    public static void scheduleLoad(ModuleLoadCallback callback, LoadMode loadMode, Set<AppModule> modules,
            Executor executor) {
        executor.execute(() -> {
            INSTANCE.loaded.addAll(modules);
            callback.onLoadFinished(true);
        });
    }
}
