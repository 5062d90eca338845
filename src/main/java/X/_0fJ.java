package X;

/**
 * A component that can be dragged, scaled and rotated while A2O is set.
 */
public class _0fJ extends _0fH {
    public volatile boolean A2O;

    public _0fJ(int id) {
        super(id);
    }
}
