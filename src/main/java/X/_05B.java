package X;

import java.util.EnumMap;
import java.util.Map;

/**
 * Remembers, per kind, the first component that ran in this process (A02 records, A01 reads).
 */
public final class _05B {
    private static final _05B INSTANCE = new _05B();
    private final Map<_01W, _01T> first = new EnumMap<>(_01W.class);

    public static _05B A00() {
        return INSTANCE;
    }

    public synchronized _01T A01(_01W kind) {
        return first.get(kind);
    }

    /** Records a component that runs; only the first of each kind is kept. */
    public synchronized void A02(_01W kind, String className) {
        if (!first.containsKey(kind)) {
            first.put(kind, new _01T(className, kind));
        }
    }
}
