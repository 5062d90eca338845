/*
 * Two metric paths. record writes a counter line through the gateway logger on every call. event
 * passes a parameter map to the serial executor only when the sampler reports this install as
 * sampled. Event maps are built from the metadata, then the caller's params, then the session and
 * employee flag, so later keys replace earlier ones.
 */
package X;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The push service's metrics: counters go to the gateway log, events to analytics when this
 * install is sampled.
 */
public final class FbnsGatewayMetrics {
    private final FbnsNgwLogger logger;
    private final PreferencesReader prefs;
    private final FbnsSerialExecutor executor;
    private final FbnsSessionId sessionId;
    private final FbnsSamplerHolder sampler;
    private final Map<String, String> metadata;

    public FbnsGatewayMetrics(Context context, FbnsNgwLogger logger, PreferencesReader prefs,
            FbnsSerialExecutor executor, FbnsSessionId sessionId, FbnsSamplerHolder sampler,
            Map<String, String> metadata, String versionName, String buildNumber) {
        this.logger = logger;
        this.prefs = prefs;
        this.executor = executor;
        this.sessionId = sessionId;
        this.sampler = sampler;
        // Copied, so adding the version and build keys leaves the caller's map unchanged.
        this.metadata = new HashMap<>(metadata);
        this.metadata.put("version_name", versionName);
        this.metadata.put("build_number", buildNumber);
    }

    public boolean isSampled() {
        return sampler.isSampled();
    }

    /** Adds value to the counter named by name and its dimensions. */
    public void record(String name, String[] dimensions, long value) {
        Map<String, Object> values = new HashMap<>();
        // Nulls become empty before the slash join: {"connect", null} gives "connect/".
        values.put("dims", String.join("/", nullsAsEmpty(dimensions)));
        values.put("value", value);
        logger.log(name, values);
    }

    public void event(String name, Map<String, String> params) {
        if (!isSampled()) {
            return;
        }
        Map<String, String> all = new HashMap<>(metadata);
        all.putAll(params);
        all.put("session", sessionId.value);
        all.put("employee", Boolean.toString(prefs.getBoolean("is_employee", false)));
        executor.submit(name, all);
    }

    private static String[] nullsAsEmpty(String[] values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = values[i] == null ? "" : values[i];
        }
        return out;
    }
}
