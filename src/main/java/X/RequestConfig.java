package X;

/**
 * How a request is sent: whether it may be retried, its timeout and whether its response is
 * cached.
 */
public final class RequestConfig {
    public static final RequestConfig DEFAULT_CONFIG = new RequestConfig(false, 30_000, false);

    public final boolean allowRetry;
    public final int timeoutMs;
    public final boolean cacheResponse;

    private RequestConfig(boolean allowRetry, int timeoutMs, boolean cacheResponse) {
        this.allowRetry = allowRetry;
        this.timeoutMs = timeoutMs;
        this.cacheResponse = cacheResponse;
    }

    public RequestConfig(RequestConfigBuilder builder) {
        this(builder.allowRetry, builder.timeoutMs, builder.cacheResponse);
    }
}
