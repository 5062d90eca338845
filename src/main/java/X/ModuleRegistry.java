package X;

import common.AppModule;

/**
 * Which modules are installed on the device. Stand-in for the downloadable-module store: every
 * module's code ships inside the app here, so a module is installed when the app's loader knows it.
 */
public final class ModuleRegistry {
    private static final ModuleRegistry INSTANCE = new ModuleRegistry();

    private ModuleRegistry() {
    }

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }

    public boolean isInstalled(String name) {
        return AppModule.fromName(name) != null;
    }
}
