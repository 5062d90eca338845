package X;

/**
 * The two Garvoria global states of the session, empty at first. Guarded by this object's lock.
 */
public final class GlobalStateProvider {
    public GlobalState primaryState = new GlobalState(new GlobalStateSnapshot());
    public GlobalState secondaryState = new GlobalState(new GlobalStateSnapshot());
}
