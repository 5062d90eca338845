package X;

import java.util.List;

/**
 * Thread health settings as read from config: the enabled check configs, the dedicated
 * scheduler thread's priority, whether checks start lazily and whether they get that dedicated
 * scheduler thread.
 */
public final class ThreadHealthSettings {
    public final List<HealthCheckConfig> configs;
    public final int priority;
    public final boolean lazyInit;
    public final boolean dedicatedScheduler;

    public ThreadHealthSettings(List<HealthCheckConfig> configs, int priority, boolean lazyInit,
            boolean dedicatedScheduler) {
        this.configs = configs;
        this.priority = priority;
        this.lazyInit = lazyInit;
        this.dedicatedScheduler = dedicatedScheduler;
    }
}
