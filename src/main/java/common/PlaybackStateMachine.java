package common;

import java.util.EnumSet;

/**
 * A video view's playback state, with the moves allowed between states: NONE, PAUSED and
 * CANCELLED go to REQUESTED; REQUESTED to STARTED, RESUME, PAUSED or CANCELLED; STARTED and
 * RESUME to PAUSED. A refused move is reported to errorReporter. hasStarted stays true once the
 * first start was marked.
 */
public final class PlaybackStateMachine {
    private PlaybackState state = PlaybackState.NONE;
    private boolean started;
    public volatile ErrorReporter errorReporter;

    public synchronized PlaybackState getState() {
        return state;
    }

    public synchronized void setState(PlaybackState newState) {
        state = newState;
    }

    public synchronized boolean hasStarted() {
        return started;
    }

    public synchronized void markStarted() {
        started = true;
    }

    /** Moves to target when allowed; false (and nothing changes) otherwise. */
    public synchronized boolean transitionTo(PlaybackState target) {
        if (!isAllowed(state, target)) {
            if (state != target && errorReporter != null) {
                errorReporter.logMessage("Refused transition " + state + " -> " + target, (short) 2, (short) 386);
            }
            return false;
        }
        state = target;
        return true;
    }

    /** Moves to target unless the state is one of excluded. */
    public synchronized boolean transitionUnlessIn(EnumSet<PlaybackState> excluded, PlaybackState target) {
        if (excluded.contains(state)) {
            return false;
        }
        state = target;
        return true;
    }

    private static boolean isAllowed(PlaybackState from, PlaybackState to) {
        switch (to) {
            case REQUESTED:
                return from == PlaybackState.NONE || from == PlaybackState.PAUSED || from == PlaybackState.CANCELLED;
            case STARTED:
            case RESUME:
            case CANCELLED:
                return from == PlaybackState.REQUESTED;
            case PAUSED:
                return from == PlaybackState.REQUESTED || from == PlaybackState.STARTED || from == PlaybackState.RESUME;
            default:
                return false;
        }
    }
}
