package shared;

import android.os.Trace;

/**
 * Marks sections in the system trace; sections nest and each begin needs its end on the same
 * thread.
 */
public final class Tracer {
    private Tracer() {
    }

    public static void beginTrace(String name) {
        Trace.beginSection(name);
    }

    public static void endTrace() {
        Trace.endSection();
    }
}
