package X;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends analytics events off the caller's thread, in order when it has one thread.
 */
public final class FbnsSerialExecutor {
    private final FbnsAnalyticsSinkWrapper sink;
    private final ExecutorService executor;

    public FbnsSerialExecutor(FbnsAnalyticsSinkWrapper sink, int threads) {
        this.sink = sink;
        this.executor = Executors.newFixedThreadPool(threads);
    }

    public void submit(String name, Map<String, String> params) {
        executor.execute(() -> sink.send(name, params));
    }
}
