package X;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The crash reporter's configs and report fields, and how a crash becomes a report.
 */
public final class LacrimaController {
    public final List<LacrimaConfig> configs = new CopyOnWriteArrayList<>();
    public volatile LacrimaFieldSupplier userIdSupplier;
    public volatile LacrimaFieldSupplier sessionIdSupplier;

    public void addConfig(LacrimaConfig config) {
        configs.add(config);
    }

    /** The report of a crash: its stack trace, the fields and what each config's callbacks add. */
    public Map<String, String> buildReport(Thread thread, Throwable error) {
        Map<String, String> report = new TreeMap<>();
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        report.put("thread", thread.getName());
        report.put("stack_trace", trace.toString());
        LacrimaFieldSupplier user = userIdSupplier;
        if (user != null) {
            report.put("user_id", user.get());
        }
        LacrimaFieldSupplier session = sessionIdSupplier;
        if (session != null) {
            report.put("session_id", session.get());
        }
        for (LacrimaConfig config : configs) {
            if (config.userChangeCallback != null) {
                config.userChangeCallback.addTo(report);
            }
            for (LacrimaCallback callback : config.callbacks) {
                callback.addTo(report);
            }
        }
        return report;
    }
}
