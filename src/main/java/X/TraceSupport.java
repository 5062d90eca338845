package X;

import internal.Tracing;

import java.lang.reflect.Method;

/**
 * Systrace support: Trace.isTagEnabled, looked up once; null where the platform hides it.
 */
public final class TraceSupport {
    public static final Method isTagEnabledMethod = Tracing.traceMethod;

    private TraceSupport() {
    }
}
