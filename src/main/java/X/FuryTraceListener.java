package X;

import android.os.Trace;

/**
 * Puts Fury's spans into the system trace, and each event as an empty section.
 */
public final class FuryTraceListener implements FuryEventListener, FurySpanListener {
    @Override
    public void onEvent(String name, long timeNanos) {
        Trace.beginSection(name);
        Trace.endSection();
    }

    @Override
    public void onSpanStart(String name, long timeNanos) {
        Trace.beginSection(name);
    }

    @Override
    public void onSpanEnd(String name, long durationNanos) {
        Trace.endSection();
    }
}
