package X;

/**
 * One TTI phase: its status (0 pending, 1 done, 2 media loading) and when its load started.
 */
public final class TtiPhaseState {
    public final TtiState owner;
    public volatile Integer status;
    public volatile Number loadStartMs;

    public TtiPhaseState(TtiState owner, Integer status, Number loadStartMs) {
        this.owner = owner;
        this.status = status;
        this.loadStartMs = loadStartMs;
    }
}
