package X;

/**
 * Builds a request config, starting from another.
 */
public final class RequestConfigBuilder {
    public boolean allowRetry;
    public boolean cacheResponse;
    int timeoutMs;

    public RequestConfigBuilder(RequestConfig base) {
        this.allowRetry = base.allowRetry;
        this.cacheResponse = base.cacheResponse;
        this.timeoutMs = base.timeoutMs;
    }

    /** Values below 1 keep the base timeout. */
    public RequestConfigBuilder setTimeoutMs(int timeoutMs) {
        if (timeoutMs > 0) {
            this.timeoutMs = timeoutMs;
        }
        return this;
    }
}
