/*
 * Turns push-service events into named metric events with string parameters, and all methods
 * except logList first count the event by name. Only log is gated by the log policy, which is told
 * whether this client is sampled or an employee. Verification, token and list events go out
 * unconditionally. Each method builds a fresh map and never changes the caller's.
 */
package X;

import com.facebook.rti.common.time.RealtimeSinceBootClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The push service's analytics: lifecycle, verification and token events, as the log policy
 * allows.
 */
public final class FbnsAnalyticsLogger {
    public final FbnsGatewayMetrics metrics;
    private final FbnsLogPolicy policy;
    private final RealtimeSinceBootClock clock;
    private final PushMetadata metadata;
    private final FbnsCounterAnalytics counters;
    public boolean isEmployee;

    public FbnsAnalyticsLogger(FbnsGatewayMetrics metrics, FbnsLogPolicy policy, RealtimeSinceBootClock clock,
            PushMetadata metadata, FbnsCounterAnalytics counters) {
        this.metrics = metrics;
        this.policy = policy;
        this.clock = clock;
        this.metadata = metadata;
        this.counters = counters;
    }

    /** A lifecycle event ("start", "stop", "bind"...) with why it happened. */
    public void log(String type, String reason, String extra, Map<String, String> params, boolean running) {
        // Counted even when the policy then drops the event.
        counters.increment(type);
        if (!policy.shouldLog(type, metrics.isSampled() || isEmployee)) {
            return;
        }
        // On a key clash, the four entries below overwrite the caller's, and String.valueOf turns
        // a null reason or extra into "null".
        Map<String, String> all = new HashMap<>(params);
        all.put("reason", String.valueOf(reason));
        all.put("extra", String.valueOf(extra));
        all.put("running", Boolean.toString(running));
        all.put("uptime_ms", Long.toString(clock.now()));
        // For example, type "start" becomes event "fbns_service_start".
        metrics.event("fbns_service_" + type, all);
    }

    public void logVerifyFailure(String event, String detail) {
        counters.increment(event);
        Map<String, String> params = new HashMap<>(metadata.fetch());
        params.put("detail", detail);
        metrics.event("fbns_verify", params);
    }

    public void logTokenEvent(String event, String packageName, String appId, String error, Map<String, Object> extras) {
        counters.increment(event);
        Map<String, String> params = new HashMap<>();
        params.put("event", event);
        params.put("target_pkg", packageName);
        params.put("appid", String.valueOf(appId));
        // error is stored as given, even when null, unlike appid, which becomes "null".
        params.put("error", error);
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            // Extras are added last, so they may overwrite any of the four keys above.
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        metrics.event("fbns_token", params);
    }

    public void logList(String name, List<String> values) {
        Map<String, String> params = new HashMap<>();
        // An empty list gives an empty values string, and [a, b] gives "a,b".
        params.put("values", String.join(",", values));
        metrics.event(name, params);
    }
}
