package X;

/**
 * A query container to show on a screen; spec may be null when the form is unknown.
 */
public final class QueryContainerConfig {
    public final QueryContainerSpec spec;

    public QueryContainerConfig(QueryContainerSpec spec) {
        this.spec = spec;
    }
}
