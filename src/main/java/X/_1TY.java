package X;

/**
 * An inline video of the activity (A01), and whether it was playing when the activity paused
 * (A00).
 */
public final class _1TY {
    public boolean A00;
    public final _18z A01;

    public _1TY(_18z player) {
        this.A01 = player;
    }
}
