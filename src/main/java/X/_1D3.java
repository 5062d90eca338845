package X;

/**
 * The app controller's last receiver step, run in the background.
 */
public final class _1D3 implements Runnable {
    private final _0Gl controller;

    public _1D3(_0Gl controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        _0Gl.A0J(controller);
    }
}
