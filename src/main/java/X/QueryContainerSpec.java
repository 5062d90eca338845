package X;

/**
 * The form of a query container; its type number tells which kind of screen shows it.
 */
public final class QueryContainerSpec {
    public final int type;

    public QueryContainerSpec(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
