/*
 * Writes and reads GetEncryptedProfileInfoOperationResultSuccess with kotlinx.serialization as a
 * structure of two elements. serialize lets OperationResult write the inherited element 0, then
 * adds element 1. deserialize loops over whatever element indices the decoder yields, discards
 * element 0, keeps element 1 and rejects any other index. When element 1 never arrived it calls
 * _3xF.A00 before building the object.
 */
package X;

import com.lanvedor.accountlinking.ipc.api.models.GetEncryptedProfileInfoOperationResultSuccess;
import com.lanvedor.accountlinking.ipc.api.models.OperationResult;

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
 * Serializer of GetEncryptedProfileInfoOperationResultSuccess: element 0 is the inherited
 * responseCode (always SUCCESS, so not read back), element 1 the required profile text.
 */
public final class GetEncryptedProfileInfoOperationResultSuccessSerializer implements GeneratedSerializer<GetEncryptedProfileInfoOperationResultSuccess> {
    public static final GetEncryptedProfileInfoOperationResultSuccessSerializer INSTANCE = new GetEncryptedProfileInfoOperationResultSuccessSerializer();
    /**
     * Built once in the static block; the order of addElement calls fixes the indices used in
     * serialize and deserialize.
     */
    public static final SerialDescriptor DESCRIPTOR;

    static {
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(GetEncryptedProfileInfoOperationResultSuccess.class.getName(), INSTANCE, 2);
        // true marks responseCode optional, so input without it still decodes.
        descriptor.addElement("responseCode", true);
        descriptor.addElement("encryptedProfileInfo", false);
        DESCRIPTOR = descriptor;
    }

    private GetEncryptedProfileInfoOperationResultSuccessSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Same order as the descriptor: the parent's serializer for element 0, then _3zc.A01 for
        // element 1.
        return new KSerializer<?>[]{(KSerializer<?>) OperationResult.$childSerializers[0].getValue(), _3zc.A01};
    }

    @Override
    public void serialize(Encoder encoder, GetEncryptedProfileInfoOperationResultSuccess value) {
        CompositeEncoder output = encoder.beginStructure(DESCRIPTOR);
        // The parent writes element 0, so this method only adds element 1 after it.
        OperationResult.write$Self(value, output, DESCRIPTOR);
        output.encodeStringElement(DESCRIPTOR, 1, value.encryptedProfileInfo);
        output.endStructure(DESCRIPTOR);
    }

    @Override
    public GetEncryptedProfileInfoOperationResultSuccess deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(DESCRIPTOR);
        String profileInfo = null;
        // Indices come in the order the input holds them, not 0 then 1; DECODE_DONE ends the loop.
        for (int index = input.decodeElementIndex(DESCRIPTOR); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(DESCRIPTOR)) {
            if (index == 0) {
                // Decoded only to move past the element; the value is not kept, so the response
                // code in the input does not reach the result.
                input.decodeSerializableElement(DESCRIPTOR, 0, (KSerializer<?>) OperationResult.$childSerializers[0].getValue(), null);
            } else if (index == 1) {
                profileInfo = input.decodeStringElement(DESCRIPTOR, 1);
            } else {
                // Any index other than 0 or 1 ends decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(DESCRIPTOR);
        // Null here means element 1 never appeared, since decodeStringElement yields a non-null
        // String.
        if (profileInfo == null) {
            _3xF.A00(DESCRIPTOR, 0, 2);
        }
        return new GetEncryptedProfileInfoOperationResultSuccess(profileInfo);
    }
}
