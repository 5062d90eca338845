package X;

import common.AppModule;
import common.ModuleConfig;
import common.ModuleListener;
import common.ModuleProvider;

/**
 * Provides the Profilo module to the module loader and sets Profilo up at startup.
 * Stand-in for the Profilo native profiler, which this build does not have: init only records
 * that Profilo was set up and whether tracing is on.
 */
public enum ProfiloProvider implements ModuleProvider {
    PROVIDER;

    /** The job whose module holds Profilo. */
    public static final JobType MODULE = JobType.PROFILO;
    /** The startup state from the config; null until startup reads it. */
    public static volatile ProfiloState sState;
    /** Whether tracing is on; set before init. */
    public static volatile boolean sEnabled;

    /** Whether init ran, and whether tracing was on then. */
    public volatile boolean initialized;
    public volatile boolean tracing;

    public static ProfiloProvider getInstance() {
        return PROVIDER;
    }

    public synchronized void init() {
        tracing = sEnabled;
        initialized = true;
    }

    @Override
    public AppModule getModule() {
        return AppModule.PROFILO;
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
