package X;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Logs each installed module of one modularity manager once: loggedModules holds the names logged.
 */
public final class ModuleInstallLogger {
    public final ConcurrentMap<String, Boolean> loggedModules = new ConcurrentHashMap<>();
    public final ModuleEventLogger logger;

    public ModuleInstallLogger(ModuleEventLogger logger) {
        this.logger = logger;
    }
}
