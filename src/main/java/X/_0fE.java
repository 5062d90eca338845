package X;

import android.content.Context;

import java.io.File;

/**
 * Fetches files the screens need into the app's cache; failures go to the reporter. Stand-in
 * for the network fetch, which this build does not have: only files already cached are found.
 */
public final class _0fE {
    public final Context A00;
    public final _0EC A01;

    public _0fE(Context context, _0EC reporter) {
        this.A00 = context;
        this.A01 = reporter;
    }

    /** The cached file for the key, or null (reported) when it is not cached. */
    public File A00(String key) {
        File file = new File(A00.getCacheDir(), FileCache.sha256Hex(key));
        if (file.exists()) {
            return file;
        }
        A01.AoO("fetch_miss", new java.io.FileNotFoundException(key), (short) 0);
        return null;
    }
}
