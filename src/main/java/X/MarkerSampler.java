package X;

/**
 * Decides whether a startup marker is worth placing: only while the time spent tracker has a
 * session to hold it (markers placed without one are dropped).
 */
public final class MarkerSampler {
    private static final MarkerSampler INSTANCE = new MarkerSampler();

    private MarkerSampler() {
    }

    public static MarkerSampler getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(ProfiloMarker marker) {
        return marker != null && TimeSpentTracker.getInstance().session != null;
    }
}
