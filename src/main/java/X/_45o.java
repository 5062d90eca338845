package X;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Enum serializers.
 */
public final class _45o {
    private _45o() {
    }

    /** Writes each constant by its name under the given serial name. */
    public static <T extends Enum<T>> KSerializer<T> A00(String serialName, T[] values) {
        return new EnumSerializer<>(serialName, values);
    }
}
