package X;

/**
 * Writes TTI phases to the TTI perf marker (39595595); its state is read and changed under lock.
 */
public final class TtiMarkerLogger {
    public static final int MARKER = 39595595;

    public final Object lock = new Object();
    public final TtiState state = new TtiState();

    /** A key of one phase: name_phase. */
    public static String keyFor(String name, short phase) {
        return name + "_" + phase;
    }

    public static void annotate(String key, String value) {
        Globals.getPerfLogger().markerAnnotate(MARKER, 0, key, value);
    }
}
