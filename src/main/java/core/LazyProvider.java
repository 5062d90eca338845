package core;

/**
 * Makes its value on first use and hands back that same value afterwards.
 */
public abstract class LazyProvider {
    private Object value;
    private boolean provided;

    /** Makes the value; called at most once, from get(). */
    public abstract Object provide();

    public synchronized Object get() {
        if (!provided) {
            value = provide();
            provided = true;
        }
        return value;
    }
}
