/*
 * Both listener callbacks go through one private method, which picks its action by the kind given
 * at construction: it either forwards the change to the shared BackgroundFetcher or records it in
 * the DetectionHistory.
 */
package X;

/**
 * Extra listeners on the background detector. Kind 0 tells the BackgroundFetcher; kind 1 records
 * each change in the DetectionHistory.
 */
public final class BackgroundDetectorListener implements ForegroundListener {
    private final int kind;

    public BackgroundDetectorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onForeground() {
        changed(true);
    }

    @Override
    public void onBackground() {
        changed(false);
    }

    /**
     * Any kind other than 0 records history, not only 1. The volatile sInstance is read once into
     * a local, so the null check and the call use the same fetcher; while it is null, kind 0 drops
     * the change.
     */
    private void changed(boolean foreground) {
        if (kind == 0) {
            BackgroundFetcher fetcher = BackgroundFetcher.sInstance;
            if (fetcher != null) {
                if (foreground) {
                    fetcher.onForeground();
                } else {
                    fetcher.onBackground();
                }
            }
        } else {
            DetectionHistory.getInstance().record(DetectionSource.DELAYED_DETECTOR,
                    foreground ? "foreground" : "background", "listener");
        }
    }
}
