package X;

import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Fetches bundled payloads from the server into their bundle files; reads and writes run on its
 * own single thread (executor).
 */
public final class GarvoriaBundleManager {
    public final BundleStorageConfig config;
    public final BundleFileResolver fileResolver;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GarvoriaBundleManager");
        thread.setDaemon(true);
        return thread;
    });

    public GarvoriaBundleManager(BundleStorageConfig config, BundleFileResolver fileResolver) {
        this.config = config;
        this.fileResolver = fileResolver;
    }

    /**
     * Fetches the payload for request and writes it to its bundle file (through a temporary file
     * named after requestId), returning the payload text. Throws if the fetch fails or times out.
     */
    public String fetchBundle(GarvoriaPayloadRequest request, int screenId, int requestId) throws Exception {
        SettableFuture<Object> answer = SettableFuture.create();
        Map params = request.spec.params != null ? request.spec.params : Collections.emptyMap();
        LoggingController.current().fetchPayloadFromServer(
                new PayloadCallbackAdapter(2, null, answer),
                null,
                request.spec.appId,
                params,
                2,
                screenId,
                PayloadOptions.defaultFlags);
        String payload = String.valueOf(answer.get(config.fetchTimeoutSeconds, TimeUnit.SECONDS));
        File file = BundleFileResolver.getBundleFile(fileResolver, request);
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File temp = new File(dir, file.getName() + "." + requestId + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            out.write(payload.getBytes(StandardCharsets.UTF_8));
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("Cannot write " + file);
        }
        return payload;
    }
}
