package X;

import android.os.Trace;

/**
 * A named systrace section, open from construction until close. Closing more than once ends the
 * section only once.
 */
public final class TraceSection implements AutoCloseable {
    /** Systrace drops section names longer than this. */
    private static final int MAX_NAME_LENGTH = 127;

    private boolean closed;

    public TraceSection(String name) {
        Trace.beginSection(name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) : name);
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            Trace.endSection();
        }
    }
}
