/*
 * Runs the detector's A01 step, then calls A02 when the stored startup attempt count reaches an
 * experiment threshold.
 */
package X;

/**
 * The startup loop check, run in the background.
 */
public final class _1TL implements Runnable {
    private final _0aa detector;

    public _1TL(_0aa detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        _0aa.A01(detector);
        int threshold = (int) ExperimentConfig.getInstance().getLong(4611712874052714496L, 3L);
        // With the default threshold of 3, counts of 3 and up trigger it.
        if (detector.A00.getInt("startup_attempts", 0) >= threshold) {
            _04k.A08("StartupLoopDetector", "STARTUP LOOP DETECTED!");
            _0aa.A02(detector);
        }
    }
}
