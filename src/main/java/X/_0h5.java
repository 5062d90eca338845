package X;

/**
 * The screen density (A00: pixels per dp), kept up to date by the display task.
 */
public final class _0h5 {
    public static volatile float A00 = 1.0f;

    private _0h5() {
    }
}
