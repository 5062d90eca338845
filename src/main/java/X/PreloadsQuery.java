package X;

/**
 * A question to the device's preloads service: which experiment (Constants.BOOKMARK or REELS),
 * and whether the answer may come from its cache.
 */
public final class PreloadsQuery {
    public final Integer experiment;
    public final boolean allowCached;

    public PreloadsQuery(Integer experiment, boolean allowCached) {
        this.experiment = experiment;
        this.allowCached = allowCached;
    }
}
