package X;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The install logger of each module load state, made on first use.
 */
public final class ModuleLoggers {
    private static final Map<ModuleLoadState, ModuleInstallLogger> LOGGERS = new WeakHashMap<>();

    private ModuleLoggers() {
    }

    public static synchronized ModuleInstallLogger forManager(ModuleLoadState loadState) {
        ModuleInstallLogger logger = LOGGERS.get(loadState);
        if (logger == null) {
            logger = new ModuleInstallLogger(new ModuleEventLogger());
            LOGGERS.put(loadState, logger);
        }
        return logger;
    }
}
