package X;

/**
 * Where work goes that a dispatcher queue refused: A02 runs it on the background executor.
 */
public final class _0PZ {
    public static final _0PZ A02 = new _0PZ(_0Ij.A00);

    public final _0F7 A00;

    public _0PZ(_0F7 executor) {
        this.A00 = executor;
    }
}
