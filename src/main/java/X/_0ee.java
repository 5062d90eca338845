package X;

import java.io.File;

/**
 * The image cache on disk: its folder under the app's cache (A04). A00 makes sure it exists.
 */
public final class _0ee {
    public static final String A04 = "images";

    private _0ee() {
    }

    public static File A00() {
        File folder = new File(_05g.A01().getCacheDir(), A04);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        return folder;
    }
}
