package X;

/**
 * How one flow on one thread is health-checked: a check every healthCheckInterval ms, results
 * sent in batches, a check slower than terribleThreshold ms counted as terrible and reported
 * as a soft error at the given sampling rate.
 */
public final class HealthCheckConfig {
    public final MonitoredThread thread;
    public final String flowName;
    public final int terribleThreshold;
    public final int batchSize;
    public final int softErrorSamplingRate;
    public final int healthCheckInterval;
    public final boolean enabled;

    public HealthCheckConfig(MonitoredThread thread, String flowName, int terribleThreshold, int batchSize,
            int softErrorSamplingRate, int healthCheckInterval, boolean enabled) {
        this.thread = thread;
        this.flowName = flowName;
        this.terribleThreshold = terribleThreshold;
        this.batchSize = batchSize;
        this.softErrorSamplingRate = softErrorSamplingRate;
        this.healthCheckInterval = healthCheckInterval;
        this.enabled = enabled;
    }
}
