package X;

import android.util.Log;

import common.AppModule;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads a modularity manager's modules by name, through the app's module loader
 * (common.ModuleLoader), telling ModuleInstallConfig's installer of each load.
 */
public final class ModuleLoader {
    private final Map<String, LiteModule> modules;
    /** The names of the modules loaded through this loader. */
    public final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public ModuleLoader(Map<String, LiteModule> modules) {
        this.modules = modules;
    }

    /** Loads the module; one the app's loader does not know throws IllegalArgumentException. */
    public void loadModule(String name) {
        LiteModule module = modules.get(name);
        ModuleInstallListener installer = ModuleInstallConfig.installer;
        if (installer != null && module != null) {
            installer.onInstall(module, true);
        }
        try {
            common.ModuleLoader.getInstance().load(name);
            loaded.add(name);
        } finally {
            if (installer != null && module != null) {
                installer.onInstall(module, false);
            }
        }
        if (ModuleInstallConfig.verbose) {
            Log.d("ModuleLoader", "Loaded module " + name);
        }
    }

    /** Whether the app's loader has the module loaded, by whichever path. */
    public boolean isLoaded(String name) {
        AppModule module = AppModule.fromName(name);
        return loaded.contains(name) || module != null && common.ModuleLoader.isLoaded(module);
    }
}
