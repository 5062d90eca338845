package X;

import android.content.Context;

import internal.LitePrefs;

import shared.StorageCategory;

import java.io.File;
import java.util.List;

/**
 * The directory where the app keeps its own files.
 */
public final class StorageDirectory {
    public final File root;

    public StorageDirectory(Context context) {
        this.root = context.getFilesDir();
    }

    /** The app's cache directory, beside root. */
    private File cacheDir() {
        return new File(root.getParentFile(), "cache");
    }

    /**
     * Deletes everything the app keeps: its preferences and every file of its data directory but
     * its native libraries.
     */
    public void clearAll() {
        LitePrefs.prefs().edit().clear().commit();
        File[] entries = root.getParentFile() == null ? null : root.getParentFile().listFiles();
        if (entries != null) {
            for (File entry : entries) {
                if (!entry.getName().equals("lib")) {
                    delete(entry, false);
                }
            }
        }
    }

    /**
     * Deletes the data of the categories with the given keys (StorageCategory keys): a category's
     * directory of the same name in the cache and in root; "other" is the rest of the cache. With
     * everything, does clearAll instead.
     */
    public void clear(List keys, boolean everything) {
        if (everything) {
            clearAll();
            return;
        }
        for (Object key : keys) {
            String name = String.valueOf(key);
            if (name.equals(StorageCategory.OTHER.key)) {
                File[] entries = cacheDir().listFiles();
                if (entries != null) {
                    for (File entry : entries) {
                        if (!isCategory(entry.getName())) {
                            delete(entry, false);
                        }
                    }
                }
            } else {
                delete(new File(cacheDir(), name), true);
                delete(new File(root, name), true);
            }
        }
    }

    /** The bytes the category with the given key takes, counted as clear would delete them. */
    public long sizeOf(String key) {
        if (key.equals(StorageCategory.OTHER.key)) {
            long size = 0;
            File[] entries = cacheDir().listFiles();
            if (entries != null) {
                for (File entry : entries) {
                    if (!isCategory(entry.getName())) {
                        size += size(entry);
                    }
                }
            }
            return size;
        }
        return size(new File(cacheDir(), key)) + size(new File(root, key));
    }

    private static boolean isCategory(String name) {
        for (StorageCategory category : StorageCategory.values()) {
            if (category.key.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    /** Deletes file, and what a directory holds; keepSelf keeps a directory itself. */
    private static void delete(File file, boolean keepSelf) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, false);
            }
        }
        if (!keepSelf) {
            file.delete();
        }
    }
}
