/*
 * Lazily makes one process-wide holder for the "payloads" path under the app's cache directory;
 * nothing here creates that directory on disk.
 */
package X;

import java.io.File;

/**
 * Where cached screen payloads are kept (A02).
 */
public final class _0To {
    private static volatile _0To instance;
    public final File A02;

    private _0To(File directory) {
        this.A02 = directory;
    }

    public static _0To A00() {
        if (instance == null) {
            synchronized (_0To.class) {
                // Checked again under the lock, so threads that both passed the first check still
                // make only one instance.
                if (instance == null) {
                    instance = new _0To(new File(_05g.A01().getCacheDir(), "payloads"));
                }
            }
        }
        return instance;
    }
}
