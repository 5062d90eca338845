/*
 * Finds the request's bundle file and has the manager fetch the bundle when the file is missing.
 * It then reads all of the file's bytes and parses them with ResponseParseTask, passing env and
 * screenId along.
 */
package X;

import com.google.common.io.Files;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Loads a bundled payload: from its bundle file, first fetching it into that file when it is not
 * stored yet. Returns the parsed payload.
 */
public final class BundleWriteTask implements Callable<Object> {
    public final GarvoriaBundleManager manager;
    public final PayloadRequest request;
    public final int env;
    public final int screenId;
    public final boolean isAsyncController;

    public BundleWriteTask(GarvoriaBundleManager manager, PayloadRequest request, int env, int screenId, boolean isAsyncController) {
        this.manager = manager;
        this.request = request;
        this.env = env;
        this.screenId = screenId;
        this.isAsyncController = isAsyncController;
    }

    @Override
    public Object call() throws Exception {
        // This check runs before any file or network work, so an async controller fails at once.
        if (isAsyncController) {
            throw new UnsupportedOperationException("Async controllers are not supported in bundled mode");
        }
        File file = BundleFileResolver.getBundleFile(manager.fileResolver, request);
        // An existing file is used whatever its age. The file name holds hashes of the params and
        // locale, so a change in either maps to a new file and causes a fetch; each fetch takes a
        // fresh id from the shared counter.
        if (!file.exists()) {
            manager.fetchBundle((GarvoriaPayloadRequest) request, screenId, RequestIds.INSTANCE.nextId.getAndIncrement());
        }
        // The file is read right after fetchBundle returns; if it is still missing,
        // Files.toByteArray throws an IOException out of call().
        byte[] bytes = Files.toByteArray(file);
        return new ResponseParseTask(null, request, env, screenId).apply(bytes);
    }
}
