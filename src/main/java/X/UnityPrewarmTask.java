package X;

import common.AppModule;
import common.ModuleLoader;

/**
 * Prewarms unity for its non-multiplexed use over the gateway: loads the unity module on the
 * executor this task is posted to, unless it is loaded already.
 */
public final class UnityPrewarmTask implements Runnable {
    @Override
    public void run() {
        if (!ModuleLoader.isLoaded(AppModule.UNITY)) {
            ModuleLoader.getInstance().load(AppModule.UNITY.moduleName);
        }
    }
}
