package X;

/**
 * A plain named analytics event.
 */
public final class _0Oo extends _0On {
    public _0Oo(String name) {
        super(name);
    }
}
