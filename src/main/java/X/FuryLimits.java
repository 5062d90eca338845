package X;

/**
 * Fury's limits, from the config: open spans, events per span, annotations per span, the seconds
 * after which an open span is dropped, and the sampling rate (0 for none).
 */
public final class FuryLimits {
    public final int maxOpenSpans;
    public final int maxEventsPerSpan;
    public final int maxAnnotations;
    public final int spanTimeoutSeconds;
    public final int samplingRate;

    public FuryLimits(int maxOpenSpans, int maxEventsPerSpan, int maxAnnotations, int spanTimeoutSeconds,
            int samplingRate) {
        this.maxOpenSpans = maxOpenSpans;
        this.maxEventsPerSpan = maxEventsPerSpan;
        this.maxAnnotations = maxAnnotations;
        this.spanTimeoutSeconds = spanTimeoutSeconds;
        this.samplingRate = samplingRate;
    }
}
