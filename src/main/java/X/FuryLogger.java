package X;

import android.util.Log;

/**
 * Writes Fury's events and finished spans to the system log, at verbose level.
 */
public final class FuryLogger implements FuryEventListener, FurySpanListener {
    public static final String TAG = "Fury";
    public final int kind;

    public FuryLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onEvent(String name, long timeNanos) {
        Log.v(TAG, "event " + name);
    }

    @Override
    public void onSpanStart(String name, long timeNanos) {
    }

    @Override
    public void onSpanEnd(String name, long durationNanos) {
        Log.v(TAG, "span " + name + " " + durationNanos / 1000 + " us");
    }
}
