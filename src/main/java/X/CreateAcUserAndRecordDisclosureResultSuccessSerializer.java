/*
 * Encodes and decodes a successful create-user-and-record-disclosure result as a two-element
 * structure through kotlinx.serialization. serialize opens the structure with DESCRIPTOR and hands
 * field writing to the model's write$Self. deserialize reads elements in whatever order the
 * decoder yields them and tracks which ones arrived in a bit mask, which it passes to the model's
 * constructor.
 */
package X;

import com.lanvedor.accountlinking.ipc.api.models.CreateAcUserAndRecordDisclosureResultSuccess;
import com.lanvedor.accountlinking.ipc.api.models.OperationResult;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer of CreateAcUserAndRecordDisclosureResultSuccess: element 0 is the inherited
 * responseCode, element 1 the auth proof. Both are required.
 */
public final class CreateAcUserAndRecordDisclosureResultSuccessSerializer implements GeneratedSerializer<CreateAcUserAndRecordDisclosureResultSuccess> {
    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor is
     * built with it.
     */
    public static final CreateAcUserAndRecordDisclosureResultSuccessSerializer INSTANCE = new CreateAcUserAndRecordDisclosureResultSuccessSerializer();
    public static final SerialDescriptor DESCRIPTOR;

    static {
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(CreateAcUserAndRecordDisclosureResultSuccess.class.getName(), INSTANCE, 2);
        descriptor.addElement("responseCode", false);
        descriptor.addElement("waLlinkingAuthProof", false);
        DESCRIPTOR = descriptor;
    }

    private CreateAcUserAndRecordDisclosureResultSuccessSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The order matches the descriptor: the responseCode serializer comes from
        // OperationResult's child serializers, the same one deserialize uses for element 0.
        return new KSerializer<?>[]{(KSerializer<?>) OperationResult.$childSerializers[0].getValue(), _3zc.A01};
    }

    @Override
    public void serialize(Encoder encoder, CreateAcUserAndRecordDisclosureResultSuccess value) {
        CompositeEncoder output = encoder.beginStructure(DESCRIPTOR);
        CreateAcUserAndRecordDisclosureResultSuccess.write$Self(value, output, DESCRIPTOR);
        output.endStructure(DESCRIPTOR);
    }

    @Override
    @SuppressWarnings("unchecked")
    public CreateAcUserAndRecordDisclosureResultSuccess deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(DESCRIPTOR);
        // Bit 1 marks element 0 and bit 2 marks element 1; for example, input holding only the
        // proof ends with seen = 2, and input holding both ends with 3.
        int seen = 0;
        ResponseCode responseCode = null;
        String proof = null;
        for (int index = input.decodeElementIndex(DESCRIPTOR); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(DESCRIPTOR)) {
            if (index == 0) {
                // The value decoded so far is passed in as the element's previous value.
                responseCode = input.decodeSerializableElement(DESCRIPTOR, 0, (DeserializationStrategy<ResponseCode>) OperationResult.$childSerializers[0].getValue(), responseCode);
                seen |= 1;
            } else if (index == 1) {
                proof = input.decodeStringElement(DESCRIPTOR, 1);
                seen |= 2;
            } else {
                // Any index beyond the two declared elements is rejected rather than skipped.
                throw new UnknownFieldException(index);
            }
        }
        // endStructure closes the beginStructure call above and must come after the DECODE_DONE
        // loop.
        input.endStructure(DESCRIPTOR);
        return new CreateAcUserAndRecordDisclosureResultSuccess(seen, responseCode, proof, null);
    }
}
