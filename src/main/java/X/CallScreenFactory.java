package X;

import com.facebook.lite.nativeRtc.NativeRtcCallActivity;

import java.util.function.Function;

/**
 * Makes the call screen for NativeRtcCallActivity. The screen is the RTC module's: it registers
 * its maker in provider once loaded. Without it there is no screen (null).
 */
public final class CallScreenFactory {
    public static volatile Function<NativeRtcCallActivity, CallScreen> provider;

    private CallScreenFactory() {
    }

    public static CallScreen create(NativeRtcCallActivity activity) {
        Function<NativeRtcCallActivity, CallScreen> maker = provider;
        return maker == null ? null : maker.apply(activity);
    }
}
