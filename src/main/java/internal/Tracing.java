package internal;

import java.lang.reflect.Method;

/**
 * Systrace's Trace.isTagEnabled, looked up once; null where the platform hides it.
 */
public final class Tracing {
    public static final Method traceMethod = find();

    private Tracing() {
    }

    private static Method find() {
        try {
            return android.os.Trace.class.getMethod("isTagEnabled", long.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
