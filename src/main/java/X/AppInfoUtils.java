package X;

import android.content.Context;

public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /** The app's running process name ("package" or "package:suffix"); see ProcessIdUtil. */
    public static String getAppInfo(Context context) {
        return ProcessIdUtil.getProcessName(context);
    }
}
