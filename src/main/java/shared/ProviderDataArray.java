package shared;

/**
 * The data that metadata providers gave, by provider index.
 */
public class ProviderDataArray {
    private final Object[] data;

    public ProviderDataArray(Object... data) {
        this.data = data;
    }

    /** Null for an index no provider filled. */
    public Object get(int index) {
        return index >= 0 && index < data.length ? data[index] : null;
    }
}
