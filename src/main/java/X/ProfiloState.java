package X;

/**
 * A module's startup flags as the config gives them; bit 4 turns the module on at startup.
 */
public final class ProfiloState {
    public final int flags;

    public ProfiloState(int flags) {
        this.flags = flags;
    }
}
