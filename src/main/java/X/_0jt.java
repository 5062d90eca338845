package X;

import com.facebook.quicklog.QuickPerformanceLoggerImpl;

/**
 * Adds the current screen to touch markers through the logger A00.
 */
public final class _0jt {
    public final QuickPerformanceLoggerImpl A00;

    public _0jt(QuickPerformanceLoggerImpl logger) {
        this.A00 = logger;
    }
}
