package X;

import common.AppModule;
import common.ModuleConfig;
import common.ModuleListener;
import common.ModuleProvider;

/**
 * Provides the fizz module to the module loader. Its state flags come from the
 * "fizz_module_flags" preference; bit 4 allows loading it after startup without blocking.
 */
public enum FizzModuleProvider implements ModuleProvider {
    PROVIDER;

    public static volatile ProfiloState sState = new ProfiloState(LitePrefs.getInt("fizz_module_flags", 0));

    @Override
    public AppModule getModule() {
        return AppModule.FIZZ;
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
