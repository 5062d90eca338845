/*
 * Builds a fblite_preloads analytics event from a ZeroPreloads object's variants and its attempt
 * counter, and logs it best-effort each time it runs.
 */
package X;

/**
 * Logs the app's preload variants for this attempt.
 */
public final class PreloadsUploadTask implements Runnable {
    private final ZeroPreloads preloads;

    public PreloadsUploadTask(ZeroPreloads preloads) {
        this.preloads = preloads;
    }

    @Override
    public void run() {
        AnalyticsEvent event = new AnalyticsEventBuilder("fblite_preloads");
        event.addString("preload_variant", preloads.getPreloadVariant());
        // A missing variant is sent as an empty string rather than null.
        event.addString("bookmark_variant", preloads.bookmarkVariant != null ? preloads.bookmarkVariant : "");
        event.addString("reels_variant", preloads.reelsVariant != null ? preloads.reelsVariant : "");
        // The counter is bumped before logging, so the logged attempt is the count including this
        // run.
        event.addLong("attempt", preloads.attempts.incrementAndGet());
        AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
    }
}
