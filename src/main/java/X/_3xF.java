package X;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Required-field checks for hand-written deserializers.
 */
public final class _3xF {
    private _3xF() {
    }

    /** Throws MissingFieldException naming the required fields (bits of mask) missing from seen. */
    public static void A00(SerialDescriptor descriptor, int seen, int mask) {
        PluginExceptionsKt.throwMissingFieldException(seen, mask, descriptor);
    }
}
