package X;

/**
 * Ends one touch marker, once its frame is drawn.
 */
public final class _1DR implements Runnable {
    private final _0ju logger;
    private final int instanceKey;

    public _1DR(_0ju logger, int instanceKey) {
        this.logger = logger;
        this.instanceKey = instanceKey;
    }

    @Override
    public void run() {
        logger.A05.markerPoint(_0ju.MARKER, instanceKey, "frame_drawn");
        logger.A05.markerEnd(_0ju.MARKER, instanceKey, (short) 2);
    }
}
