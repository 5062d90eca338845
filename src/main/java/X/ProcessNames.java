/*
 * Finds this process's name once and caches it in a volatile static: Application.getProcessName on
 * API 28 and up, then the first NUL-ended entry of /proc/self/cmdline, then the activity manager's
 * entry for this pid, else "". The suffix is cut from that cached name.
 */
package X;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The name of this process ("com.example.app" for the main one, "com.example.app:service" for
 * another), and its suffix, the part after the ':' ("" for the main process).
 */
public final class ProcessNames {
    private static volatile String sProcessName;

    private ProcessNames() {
    }

    /** "" when the name can't be found. */
    public static String getProcessName(Context context) {
        String name = sProcessName;
        // "" is not null, so a failed lookup is cached too and never retried; two threads racing
        // here may each run find and store a result.
        if (name == null) {
            name = find(context);
            sProcessName = name;
        }
        return name;
    }

    public static String getProcessSuffix(Context context) {
        String name = getProcessName(context);
        // For "com.example.app:service" the colon is at index 15 and the suffix is "service"; with
        // no colon it is "".
        int colon = name.indexOf(':');
        return colon < 0 ? "" : name.substring(colon + 1);
    }

    private static String find(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            // read returns -1 on an empty file, so the loop below does not run and end stays 0.
            int length = in.read(buffer);
            int end = 0;
            // cmdline holds the arguments separated by NUL bytes; the name is the bytes before the
            // first NUL, within the first 256 read.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            if (end > 0) {
                return new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
            }
        } catch (IOException e) {
            // Try the activity manager next.
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return "";
    }
}
