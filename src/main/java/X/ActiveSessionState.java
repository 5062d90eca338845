package X;

/**
 * The state of the user's active session as the loggers see it: 4 once the visible activity has
 * stopped. A03 records why the app went to the background.
 */
public final class ActiveSessionState {
    public static final int STOPPED = 4;
    private volatile int state;
    private volatile Integer backgroundReason;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void A05(int state) {
        setState(state);
    }

    public void A03(Integer reason) {
        this.backgroundReason = reason;
    }

    public Integer getBackgroundReason() {
        return backgroundReason;
    }
}
