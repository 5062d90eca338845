/*
 * Singleton listener that keeps running totals of traced events and finished spans in atomic
 * counters.
 */
package X;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the events and spans Fury has traced.
 */
public enum FuryDefaultListener implements FuryEventListener, FurySpanListener {
    INSTANCE;

    public final AtomicLong events = new AtomicLong();
    public final AtomicLong spans = new AtomicLong();

    @Override
    public void onEvent(String name, long timeNanos) {
        events.incrementAndGet();
    }

    /**
     * Span starts are not counted; spans counts only ends, so a span that is still open adds
     * nothing.
     */
    @Override
    public void onSpanStart(String name, long timeNanos) {
    }

    @Override
    public void onSpanEnd(String name, long durationNanos) {
        spans.incrementAndGet();
    }
}
