package X;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's named stores. It is also their manager: each name has one store in the process,
 * whichever factory asks for it.
 */
public class StoreFactory {
    private static final Map<String, Store> sStores = new HashMap<>();
    private final Context context;

    public StoreFactory(Context context) {
        this.context = context;
    }

    public StoreFactory getStoreManager() {
        return this;
    }

    public Store getStore(String name) {
        synchronized (sStores) {
            Store store = sStores.get(name);
            if (store == null) {
                store = new StoreImpl(context.getApplicationContext(), name);
                sStores.put(name, store);
            }
            return store;
        }
    }
}
