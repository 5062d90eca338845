/*
 * Encodes OperationResultError as two elements. Element 0 is written by OperationResult's
 * write$Self and read with its first child serializer, so it matches the parent's encoding. This
 * class adds only element 1, the nullable sub code. INSTANCE is declared before the static block
 * because the descriptor built there takes it.
 */
package X;

import com.lanvedor.accountlinking.ipc.api.models.ErrorSubCode;
import com.lanvedor.accountlinking.ipc.api.models.OperationResult;
import com.lanvedor.accountlinking.ipc.api.models.OperationResultError;
import com.lanvedor.accountlinking.ipc.api.models.ResponseCode;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer of OperationResultError: element 0 is the responseCode, which is also the error
 * code (required); element 1 the detail, which may be left out or null.
 */
public final class OperationResultErrorSerializer implements GeneratedSerializer<OperationResultError> {
    public static final OperationResultErrorSerializer INSTANCE = new OperationResultErrorSerializer();
    public static final SerialDescriptor DESCRIPTOR;
    /**
     * Wraps the serializer built for ErrorSubCode's values so that element 1 can carry null.
     */
    private static final KSerializer<ErrorSubCode> SUB_CODE = new NullableSerializer<>(_45o.A00(ErrorSubCode.class.getName(), ErrorSubCode.values()));

    static {
        // The true flag on errorSubCode marks it optional, so input without it still decodes;
        // responseCode is required.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(OperationResultError.class.getName(), INSTANCE, 2);
        descriptor.addElement("responseCode", false);
        descriptor.addElement("errorSubCode", true);
        DESCRIPTOR = descriptor;
    }

    private OperationResultErrorSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The order must match the descriptor's indices: 0 for the response code, 1 for the sub
        // code.
        return new KSerializer<?>[]{(KSerializer<?>) OperationResult.$childSerializers[0].getValue(), SUB_CODE};
    }

    @Override
    public void serialize(Encoder encoder, OperationResultError value) {
        CompositeEncoder output = encoder.beginStructure(DESCRIPTOR);
        OperationResult.write$Self(value, output, DESCRIPTOR);
        // A null sub code is skipped unless the format asks for defaults to be encoded; a non-null
        // one is always written.
        if (value.errorSubCode != null || output.shouldEncodeElementDefault(DESCRIPTOR, 1)) {
            output.encodeNullableSerializableElement(DESCRIPTOR, 1, SUB_CODE, value.errorSubCode);
        }
        output.endStructure(DESCRIPTOR);
    }

    @Override
    @SuppressWarnings("unchecked")
    public OperationResultError deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(DESCRIPTOR);
        ResponseCode errorCode = null;
        ErrorSubCode subCode = null;
        // Elements may come in any order; the loop ends at DECODE_DONE, and any index other than 0
        // or 1 throws.
        for (int index = input.decodeElementIndex(DESCRIPTOR); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(DESCRIPTOR)) {
            if (index == 0) {
                errorCode = input.decodeSerializableElement(DESCRIPTOR, 0, (DeserializationStrategy<ResponseCode>) OperationResult.$childSerializers[0].getValue(), errorCode);
            } else if (index == 1) {
                subCode = input.decodeNullableSerializableElement(DESCRIPTOR, 1, SUB_CODE, subCode);
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(DESCRIPTOR);
        // errorCode is still null only when no element 0 came, as in {"errorSubCode":null}; a
        // missing element 1 just leaves subCode null.
        if (errorCode == null) {
            _3xF.A00(DESCRIPTOR, 0, 1);
        }
        return new OperationResultError(errorCode, subCode);
    }
}
