package shared;

import X.StorageDirectory;

/** The manage-storage screen's access to the app's stored data. */
public class StorageManager {
    public final StorageDirectory storage;

    public StorageManager(StorageDirectory storage) {
        this.storage = storage;
    }
}
