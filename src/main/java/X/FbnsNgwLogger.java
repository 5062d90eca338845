package X;

import android.content.Context;

import java.util.Map;

/**
 * Writes the gateway's log lines, tagged with the app's package, to a sink.
 */
public final class FbnsNgwLogger {
    private final String packageName;
    private final AndroidNgwSink sink;
    private final String tag;

    public FbnsNgwLogger(Context context, AndroidNgwSink sink, String tag) {
        this.packageName = context.getPackageName();
        this.sink = sink;
        this.tag = tag;
    }

    public void log(String event, Map<String, ?> values) {
        sink.write(tag, packageName + " " + event + " " + values);
    }
}
