package common;

import X.LoadMode;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for the downloadable-module system: every module's code ships inside the app here, so
 * loading a module only records it as loaded and nothing is fetched; only MNS-HTTP, whose wrapper
 * (com.facebook.lite.mnshttp.wrapper.MnshttpWrapper) is not in this build, never loads.
 */
public final class ModuleLoader {
    private static final ModuleLoader INSTANCE = new ModuleLoader();
    private static final Set<AppModule> NOT_IN_BUILD = EnumSet.of(AppModule.MNSHTTP);
    private final Set<AppModule> loaded = ConcurrentHashMap.newKeySet();

    private ModuleLoader() {
    }

    public static ModuleLoader getInstance() {
        return INSTANCE;
    }

    public static boolean isLoaded(AppModule module) {
        return INSTANCE.loaded.contains(module) && !NOT_IN_BUILD.contains(module);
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
     * Loads the modules on the executor, then tells the callback whether they all loaded. The
     * mode only matters where a module must be downloaded first, which never happens here.
     */
    public static void scheduleLoad(ModuleLoadCallback callback, LoadMode loadMode, Set<AppModule> modules,
            Executor executor) {
        executor.execute(() -> {
            INSTANCE.loaded.addAll(modules);
            callback.onLoadFinished(Collections.disjoint(modules, NOT_IN_BUILD));
        });
    }
}
