package X;

import java.util.Map;

/**
 * After startup, checks in the background that each module loaded at startup really is loaded,
 * and reports any that is not.
 */
public final class ModularityBackgroundInit implements Runnable {
    private final ModularityManager manager;

    public ModularityBackgroundInit(ModularityManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ModuleLoader loader = manager.getModuleLoadState().loader;
        for (Map.Entry<String, LiteModule> entry : manager.modules.entrySet()) {
            VoltronModule voltronModule = entry.getValue().getVoltronModule();
            if (voltronModule != null && voltronModule.isLoadedOnStartup() && !loader.isLoaded(entry.getKey())) {
                ErrorReporter2.INSTANCE.report("modularity",
                        new IllegalStateException("Startup module not loaded: " + entry.getKey()), (short) 0);
            }
        }
    }
}
