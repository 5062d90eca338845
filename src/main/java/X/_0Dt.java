package X;

import android.content.Context;

import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerImpl;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * The app-wide objects the main activity reaches: the analytics logger (A00), the image cache
 * settings (A0C), the application context (A0G), the current session (A0U), the active session
 * state (A0V) and the background prefetcher (A0a). The no-argument getters make their object on
 * first use; callers that only need it to exist drop the result.
 */
public final class _0Dt {
    public static final _0P3 A00 = _0P3.A03;
    public static final LazyValue A0C = new LazyValue(_0Gc::new);
    public static final _05g A0G = new _05g(_05g.A01());
    public static volatile _0P1 A0U;
    public static final ActiveSessionState A0V = LoggingController.activeSessionState;
    public static final Supplier<Object> A0a = Suppliers.memoize(_0Eg::new);

    private static final QuickPerformanceLoggerImpl QPL = new QuickPerformanceLoggerImpl();
    private static final TraceSections TRACE = new TraceSections();
    private static volatile _0Es connection;

    private _0Dt() {
    }

    public static _0P3 A00() {
        return A00;
    }

    public static Context A02() {
        return A0G.A00;
    }

    public static _0F7 A03() {
        return _0Ij.A00;
    }

    public static QuickPerformanceLogger A06() {
        return QPL;
    }

    public static _0Es A07() {
        _0Es current = connection;
        if (current == null) {
            synchronized (_0Dt.class) {
                if (connection == null) {
                    connection = new _0Es();
                }
                current = connection;
            }
        }
        return current;
    }

    public static _0R5 A08() {
        return A07().A0C;
    }

    public static TraceSections A09() {
        return TRACE;
    }
}
