package X;

import common.AppModule;
import common.ModuleLoader;

/**
 * Warms unity up while the modules are set up at startup: loads the unity module on the executor
 * this task is posted to, unless it is loaded already.
 */
public final class UnityWarmupTask implements Runnable {
    /** The variant asked for; the app only makes variant 0. */
    public final int variant;

    public UnityWarmupTask(int variant) {
        this.variant = variant;
    }

    @Override
    public void run() {
        if (!ModuleLoader.isLoaded(AppModule.UNITY)) {
            ModuleLoader.getInstance().load(AppModule.UNITY.moduleName);
        }
    }
}
