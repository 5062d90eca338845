package X;

/**
 * A seek: to positionMs, exact or to the nearest key frame.
 */
public final class SeekRequest {
    public final boolean exact;
    public final int positionMs;

    public SeekRequest(boolean exact, int positionMs) {
        this.exact = exact;
        this.positionMs = positionMs;
    }
}
