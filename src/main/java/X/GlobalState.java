package X;

/**
 * A Garvoria global state, starting from the given snapshot.
 */
public final class GlobalState {
    public final GlobalStateSnapshot snapshot;

    public GlobalState(GlobalStateSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
