package X;

/**
 * Logs how the modules stand once modularity is set up: how many there are, and how many are
 * installed and loaded.
 */
public final class ModularityPostInitTask implements Runnable {
    @Override
    public void run() {
        ModularityManager manager = FeatureGate.sManager;
        if (manager == null) {
            FeatureGate.reportMissingManager();
            return;
        }
        ModuleLoader loader = manager.getModuleLoadState().loader;
        int installed = 0;
        int loaded = 0;
        for (String name : manager.modules.keySet()) {
            if (ModuleRegistry.getInstance().isInstalled(name)) {
                installed++;
            }
            if (loader.isLoaded(name)) {
                loaded++;
            }
        }
        AnalyticsEvent event = new AnalyticsEventBuilder("fblite_modularity_init");
        event.addLong("modules", manager.modules.size());
        event.addLong("installed", installed);
        event.addLong("loaded", loaded);
        AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
    }
}
