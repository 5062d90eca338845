package X;

import android.content.Context;
import android.util.Log;

import common.AppModule;
import common.ModuleConfig;
import common.ModuleListener;
import common.ModuleProvider;

/**
 * Provides the fallback module to the module loader, and is told when the installed modules have
 * been loaded at startup.
 */
public enum FallbackModuleProvider implements ModuleProvider {
    PROVIDER;

    /** Set once the startup pass over the installed modules is over, whether or not it failed. */
    public static volatile boolean sModulesLoaded;

    @Override
    public AppModule getModule() {
        return AppModule.FALLBACK;
    }

    @Override
    public ModuleConfig getModuleConfig() {
        return null;
    }

    @Override
    public ModuleListener getModuleListener() {
        return null;
    }

    public static void onModulesLoaded(Context context) {
        sModulesLoaded = true;
        Log.d("FallbackModuleProvider", "Installed modules loaded for " + context.getPackageName());
    }
}
