package X;

import java.util.function.Supplier;

/**
 * One of the app-wide objects made at startup. It is made right away unless lazy, then on first
 * use; either way its making is timed under its name ("NAME_start", "NAME_end").
 */
public final class LazyInitializer<T> extends LazySupplier<T> {
    public final String name;
    private final InitTimingLogger timingLogger;

    public LazyInitializer(InitTimingLogger timingLogger, Supplier<? extends T> supplier, String name, boolean lazy) {
        super(supplier);
        this.timingLogger = timingLogger;
        this.name = name;
        if (!lazy) {
            get();
        }
    }

    @Override
    protected T make(Supplier<? extends T> supplier) {
        timingLogger.mark(name + "_start");
        try {
            return supplier.get();
        } finally {
            timingLogger.mark(name + "_end");
        }
    }
}
