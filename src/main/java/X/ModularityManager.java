package X;

import common.ModuleConfig;
import common.ModuleProvider;
import common.SimpleModuleConfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The app's modules, by name, from the module providers. A provider that gives a config names a
 * downloadable module of that config's kind, loaded while the app starts; the others are part of
 * the app itself.
 */
public final class ModularityManager {
    /** How modules are downloaded (Constants.LOW the system's downloader, VERY_LOW the app's own). */
    public final Integer downloaderType;
    public final ScheduledExecutorService executor;
    /** Module name to module, in the providers' order. */
    public final Map<String, LiteModule> modules;
    private final ModuleLoadState loadState;

    public ModularityManager(Integer downloaderType, Set providers, ScheduledExecutorService executor) {
        this.downloaderType = downloaderType;
        this.executor = executor;
        Map<String, LiteModule> byName = new LinkedHashMap<>();
        for (Object item : providers) {
            ModuleProvider provider = (ModuleProvider) item;
            String name = provider.getModule().moduleName;
            ModuleConfig config = provider.getModuleConfig();
            VoltronModule voltronModule = null;
            if (config != null) {
                int typeTag = config instanceof SimpleModuleConfig ? ((SimpleModuleConfig) config).typeTag : 0;
                voltronModule = new VoltronModule(typeTag, true);
            }
            byName.putIfAbsent(name, new LiteModule(new ModuleDescriptor(name), voltronModule));
        }
        this.modules = Collections.unmodifiableMap(byName);
        this.loadState = new ModuleLoadState(new ModuleLoader(modules));
    }

    public ModuleLoadState getModuleLoadState() {
        return loadState;
    }
}
