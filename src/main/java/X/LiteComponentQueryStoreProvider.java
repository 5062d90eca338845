package X;

/**
 * Provides the current session's component query store, made on first use from the holder.
 * Guarded by this object's lock.
 */
public final class LiteComponentQueryStoreProvider {
    public ComponentQueryStore store;
    public QueryStoreHolder holder;

    public synchronized ComponentQueryStore get() {
        if (store == null) {
            store = new ComponentQueryStore(holder);
        }
        return store;
    }
}
