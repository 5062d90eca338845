package X;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * A value made on first request (A00) and kept.
 */
public final class LazyValue {
    private final Supplier<Object> supplier;

    public LazyValue(Supplier<Object> factory) {
        this.supplier = Suppliers.memoize(factory);
    }

    public Object A00() {
        return supplier.get();
    }
}
