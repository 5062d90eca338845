package X;

/**
 * Traces a piece of work as a Fury span, when Fury is set up.
 */
public final class FuryUtilImpl {
    public void trace(String name, Runnable work) {
        FuryTracer tracer = FuryConfig.tracer;
        if (tracer == null) {
            work.run();
            return;
        }
        long start = tracer.beginSpan(name);
        try {
            work.run();
        } finally {
            tracer.endSpan(name, start);
        }
    }
}
