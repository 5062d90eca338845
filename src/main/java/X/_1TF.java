package X;

import java.io.PrintWriter;

import com.brileza.common.xmob.ui.WindowManager;

/**
 * The activity's own dump: "dumpsys activity ... lite" prints the screens and the queued server
 * messages. Other dumps are left to the platform.
 */
public final class _1TF {
    private _1TF() {
    }

    /** True when the dump was this one. */
    public static boolean A04(PrintWriter writer, String prefix, String[] args) {
        if (args == null || args.length == 0 || !"lite".equals(args[0])) {
            return false;
        }
        WindowManager manager = _0Gl.instance.A0K;
        writer.println(prefix + "screens:");
        if (manager != null) {
            for (_0fb screen : manager.A0s.A06) {
                writer.println(prefix + "  " + screen.A0B + " " + screen.AF3());
            }
        }
        writer.println(prefix + "queued messages: " + _0Dt.A07().A0C.A02().size());
        return true;
    }
}
