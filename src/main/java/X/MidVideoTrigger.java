package X;

/**
 * A position (ms) at which a mid-video action runs; -1 when unset.
 */
public final class MidVideoTrigger {
    public final int triggerPositionMs;
    public final short actionId;

    public MidVideoTrigger(int triggerPositionMs, short actionId) {
        this.triggerPositionMs = triggerPositionMs;
        this.actionId = actionId;
    }
}
