package X;

import java.util.Map;

/**
 * Guards the analytics sink: a failing event is logged and dropped.
 */
public final class FbnsAnalyticsSinkWrapper {
    private final AndroidAnalyticsSink sink;

    public FbnsAnalyticsSinkWrapper(AndroidAnalyticsSink sink) {
        this.sink = sink;
    }

    public void send(String name, Map<String, String> params) {
        try {
            sink.log(name, params);
        } catch (RuntimeException e) {
            Logger.logException("FbnsAnalytics", "Dropped event " + name, e);
        }
    }
}
