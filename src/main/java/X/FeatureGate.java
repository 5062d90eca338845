package X;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Answers whether a job's module can be used, and loads modules, through the app's modularity
 * manager. A job's module is named after the job in lower case (FIZZ is "fizz").
 */
public final class FeatureGate {
    /** Null until modularity is set up at startup. */
    public static volatile ModularityManager sManager;

    private FeatureGate() {
    }

    /** Whether the numbered feature flag is on (off when never sent). */
    public static boolean isEnabled(int id) {
        return FeatureFlags.isEnabled(id, false);
    }

    public static String moduleName(JobType job) {
        return job.name().toLowerCase(Locale.ROOT);
    }

    /** Whether the job's module is known to the manager and installed on the device. */
    public static boolean isModuleAvailable(JobType job) {
        ModularityManager manager = sManager;
        if (manager == null) {
            return false;
        }
        String name = moduleName(job);
        return manager.modules.containsKey(name) && ModuleRegistry.getInstance().isInstalled(name);
    }

    /** Whether the job's module has been loaded in this process. */
    public static boolean isLoaded(JobType job) {
        ModularityManager manager = sManager;
        return manager != null && manager.getModuleLoadState().loader.isLoaded(moduleName(job));
    }

    /** The same as loadModules. */
    public static void load(Runnable callback, LoadMode mode, Set<JobType> jobs, Executor executor) {
        loadModules(callback, mode, jobs, executor);
    }

    /** The same as loadModules. */
    public static void runWhenLoaded(Runnable callback, LoadMode mode, Set<JobType> jobs, Executor executor) {
        loadModules(callback, mode, jobs, executor);
    }

    public static void reportMissingManager() {
        ErrorReporter2.INSTANCE.report("FeatureGate", new IllegalStateException("Modularity manager is not set up"),
                (short) 0);
    }

    /**
     * Loads the jobs' modules on the executor, then runs the callback there. LOAD_ONLY loads only
     * modules already installed; FOREGROUND tries each known module.
     */
    public static void loadModules(Runnable callback, LoadMode mode, Set<JobType> jobs, Executor executor) {
        ModularityManager manager = sManager;
        if (manager == null) {
            reportMissingManager();
            return;
        }
        executor.execute(() -> {
            ModuleLoader loader = manager.getModuleLoadState().loader;
            for (JobType job : jobs) {
                String name = moduleName(job);
                if (manager.modules.containsKey(name)
                        && (mode != LoadMode.LOAD_ONLY || ModuleRegistry.getInstance().isInstalled(name))) {
                    try {
                        synchronized (loader) {
                            loader.loadModule(name);
                        }
                    } catch (RuntimeException e) {
                        // One module failing to load doesn't keep the others or the callback back.
                        ErrorReporter2.INSTANCE.report("load_module", e, (short) 0);
                    }
                }
            }
            callback.run();
        });
    }
}
