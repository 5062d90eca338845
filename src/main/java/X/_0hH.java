package X;

/**
 * A screen listener (A03) and the window manager (A01) it listens to while the activity is
 * started.
 */
public final class _0hH {
    public final _0bt A01;
    public final _0cI A03;

    public _0hH(_0bt windowManager, _0cI listener) {
        this.A01 = windowManager;
        this.A03 = listener;
    }
}
