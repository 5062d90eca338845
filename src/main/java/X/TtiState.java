package X;

import java.util.HashMap;

/**
 * The TTI phases of one load, by phase id.
 */
public final class TtiState {
    public final HashMap<Short, TtiPhaseState> phases = new HashMap<>();
}
