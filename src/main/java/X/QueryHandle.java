package X;

/**
 * A query store's entry in a QueryRegistry.
 */
public final class QueryHandle {
    public final ComponentQueryStore store;

    public QueryHandle(ComponentQueryStore store) {
        this.store = store;
    }
}
