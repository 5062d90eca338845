package X;

/**
 * Counts the gateway client's connection events.
 */
public final class FbnsDgwLogger {
    private final FbnsGatewayMetrics metrics;

    public FbnsDgwLogger(FbnsGatewayMetrics metrics) {
        this.metrics = metrics;
    }

    /** event is such as "connect", "connected", "connect_failed"; detail says more. */
    public void log(String event, String detail) {
        metrics.record("fbns_dgw", new String[] {event, detail}, 1L);
    }
}
