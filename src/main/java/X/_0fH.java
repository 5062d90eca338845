package X;

/**
 * A component of a screen.
 */
public class _0fH {
    public final int A00;

    public _0fH(int id) {
        this.A00 = id;
    }
}
