package X;

import android.content.Context;

import java.io.File;

/**
 * The directory where the app keeps its own files.
 */
public final class StorageDirectory {
    public final File root;

    public StorageDirectory(Context context) {
        this.root = context.getFilesDir();
    }
}
