/*
 * Holds one process-wide Context in a volatile static field; getContext returns null until
 * setContext runs.
 */
package zoo.storage;

import android.content.Context;

public class ObjectStore {
    private static volatile Context mContext;

    public static Context getContext() {
        return ObjectStore.mContext;
    }

    public static void setContext(Context context) {
        ObjectStore.mContext = context;
    }
}
