package X;

/**
 * Cleans the expired cached payloads in the background.
 */
public final class _1Th implements Runnable {
    @Override
    public void run() {
        _1Ti.A00.A01(_0To.A00().A02);
    }
}
