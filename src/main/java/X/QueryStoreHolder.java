package X;

/**
 * What outlives each query store: the query cache, and the registry stores join (null for none).
 */
public final class QueryStoreHolder {
    public final QueryCache cache = new QueryCache();
    public final QueryRegistry registry;

    public QueryStoreHolder(QueryRegistry registry) {
        this.registry = registry;
    }
}
