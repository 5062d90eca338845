/*
 * Builds a new map on each fetch call from the package name, version name, build number, channel
 * and SDK level, then lays the optional extra map over it.
 */
package X;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The values every push service event carries: app, version, channel and OS.
 */
public final class PushMetadata {
    private final Context context;
    private final AppBuildInfo buildInfo;
    private final String channel;
    private final Map<String, String> extra;

    public PushMetadata(Context context, AppBuildInfo buildInfo, String channel, Map<String, String> extra) {
        this.context = context;
        this.buildInfo = buildInfo;
        this.channel = channel;
        this.extra = extra;
    }

    public Map<String, String> fetch() {
        Map<String, String> values = new HashMap<>();
        values.put("pkg", context.getPackageName());
        values.put("app_version", buildInfo.versionName);
        values.put("build", buildInfo.buildNumber);
        values.put("channel", channel);
        // The SDK level as a decimal string, for example "33".
        values.put("os", Integer.toString(Build.VERSION.SDK_INT));
        if (extra != null) {
            // Extra entries go in last, so a key such as "channel" in extra replaces the built-in
            // value.
            values.putAll(extra);
        }
        return values;
    }
}
