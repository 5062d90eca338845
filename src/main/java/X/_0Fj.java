package X;

import android.os.Trace;

/**
 * One open section of the system trace; close() ends it. Sections close in the reverse order of
 * opening, on the thread that opened them.
 */
public final class _0Fj implements AutoCloseable {
    private boolean closed;

    public _0Fj(String name) {
        // Trace section names are limited to 127 characters.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            Trace.endSection();
        }
    }
}
