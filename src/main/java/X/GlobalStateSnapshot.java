package X;

/**
 * The values of a Garvoria global state at one point; a new one is empty.
 */
public final class GlobalStateSnapshot {
}
