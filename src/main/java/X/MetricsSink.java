package X;

/**
 * Takes a FeO2 client's metrics.
 */
public interface MetricsSink {
}
