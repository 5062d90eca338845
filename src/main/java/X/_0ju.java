package X;

import android.view.Choreographer;

import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerImpl;

/**
 * Times touches from delivery to the next drawn frame. A02 is set between resume and pause; A00
 * is the next marker instance key; A01 the main thread's choreographer.
 */
public final class _0ju {
    public static final int MARKER = 286277513;

    public volatile boolean A02;
    public int A00;
    public final Choreographer A01;
    public final _0jt A04;
    public final QuickPerformanceLogger A05;

    public _0ju(QuickPerformanceLogger logger) {
        this.A05 = logger;
        this.A01 = Choreographer.getInstance();
        this.A04 = new _0jt((QuickPerformanceLoggerImpl) logger);
    }
}
