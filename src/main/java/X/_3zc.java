/*
 * Singleton KSerializer for String that writes and reads the value as a plain string and borrows
 * its descriptor from the library's built-in StringSerializer.
 */
package X;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The String serializer.
 */
public final class _3zc implements KSerializer<String> {
    public static final _3zc A01 = new _3zc();

    private _3zc() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Reusing the built-in descriptor makes this serializer report the same schema as the
        // library's own String serializer.
        return StringSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        encoder.encodeString(value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return decoder.decodeString();
    }
}
