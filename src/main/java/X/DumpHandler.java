package X;

import java.io.PrintWriter;

/**
 * Answers "dumpsys activity ... rtc": the web call's state.
 */
public final class DumpHandler {
    private DumpHandler() {
    }

    /** True when the arguments asked for the call state, which was then written. */
    public static boolean handle(PrintWriter writer, String prefix, String[] args) {
        if (args == null || args.length == 0 || !"rtc".equals(args[0])) {
            return false;
        }
        CallSession session = CallSession.current;
        RtcActivityDelegate window = RtcActivityDelegate.currentInstance.get();
        writer.println(prefix + "call: " + (session == null ? "none"
                : CallTypeFormatter.format(session.callType) + " id=" + session.callId));
        writer.println(prefix + "incoming context: " + WebCallSession.callContext);
        writer.println(prefix + "web view: " + (WebCallSession.webView != null));
        writer.println(prefix + "window: " + (window == null ? "none" : window.state));
        return true;
    }
}
