package X;

import java.util.function.Supplier;

/**
 * Makes its value with the given supplier on the first get, then keeps it. A supplier that throws
 * is asked again on the next get.
 */
public class LazySupplier<T> implements Supplier<T> {
    private final Supplier<? extends T> supplier;
    private volatile boolean made;
    private T value;

    public LazySupplier(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T get() {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    value = make(supplier);
                    made = true;
                }
            }
        }
        return value;
    }

    /** Whether the value was made already. */
    public boolean isMade() {
        return made;
    }

    protected T make(Supplier<? extends T> supplier) {
        return supplier.get();
    }
}
