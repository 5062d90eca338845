package X;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values. The mode is a LazyThreadSafetyMode ordinal: 0 synchronized, 1 publication, 2 none.
 */
public final class _0Uw {
    private _0Uw() {
    }

    public static <T> Lazy<T> A00(Integer mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode], initializer);
    }
}
