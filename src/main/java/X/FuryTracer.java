/*
 * beginSpan reads the clock once, hands that time to the span dispatcher and the default listener
 * when each is set, and returns it. endSpan turns that start into one duration for both, and event
 * reaches only the event dispatcher.
 */
package X;

/**
 * Traces spans and events into Fury's dispatchers. Does nothing until they are set up.
 */
public final class FuryTracer {
    /** Returns the start time to hand to endSpan. */
    public long beginSpan(String name) {
        long now = System.nanoTime();
        // Each static is read once into a local, so a concurrent change between the null check and
        // the call cannot cause a null dereference.
        FurySpanDispatcher dispatcher = FurySpans.dispatcher;
        if (dispatcher != null) {
            dispatcher.onSpanStart(name, now);
        }
        FurySpanListener defaultListener = FurySpans.defaultListener;
        if (defaultListener != null) {
            defaultListener.onSpanStart(name, now);
        }
        return now;
    }

    public void endSpan(String name, long startNanos) {
        // For example, a start of 1,000 and a clock reading of 4,500 give 3,500 ns.
        long duration = System.nanoTime() - startNanos;
        FurySpanDispatcher dispatcher = FurySpans.dispatcher;
        if (dispatcher != null) {
            dispatcher.onSpanEnd(name, duration);
        }
        FurySpanListener defaultListener = FurySpans.defaultListener;
        if (defaultListener != null) {
            defaultListener.onSpanEnd(name, duration);
        }
    }

    public void event(String name) {
        FuryEventDispatcher dispatcher = FuryEvents.dispatcher;
        if (dispatcher != null) {
            dispatcher.onEvent(name, System.nanoTime());
        }
    }
}
