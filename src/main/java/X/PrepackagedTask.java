/*
 * Resolves the request's bundle file through the manager's file resolver, reads all of its bytes
 * and hands them to a ResponseParseTask for the given screen id, returning whatever that parse
 * returns.
 */
package X;

import com.google.common.io.Files;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

/**
 * Reads a prepackaged payload from its bundle file, without fetching, and returns it parsed.
 */
public final class PrepackagedTask implements Callable<Object> {
    public final GarvoriaBundleManager manager;
    public final PayloadRequest request;
    public final int screenId;

    public PrepackagedTask(GarvoriaBundleManager manager, PayloadRequest request, int screenId) {
        this.manager = manager;
        this.request = request;
        this.screenId = screenId;
    }

    @Override
    public Object call() throws Exception {
        File file = BundleFileResolver.getBundleFile(manager.fileResolver, request);
        // A missing file fails the call with FileNotFoundException; nothing is fetched in its
        // place.
        if (!file.exists()) {
            throw new FileNotFoundException("No prepackaged payload stored at " + file);
        }
        // The whole file is read into memory before parsing starts.
        byte[] bytes = Files.toByteArray(file);
        return new ResponseParseTask(null, request, 0, screenId).apply(bytes);
    }
}
