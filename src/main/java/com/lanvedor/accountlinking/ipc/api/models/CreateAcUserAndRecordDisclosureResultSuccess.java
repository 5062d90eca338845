/*
 * Success result that carries one proof string and is always built with ResponseCode.SUCCESS.
 * Serialization has two elements: the parent's write$Self writes the response code as element 0,
 * then the proof is written as element 1. The deserialization constructor checks that both
 * elements were seen before it stores the proof.
 */
package com.lanvedor.accountlinking.ipc.api.models;

import X.CreateAcUserAndRecordDisclosureResultSuccessSerializer;
import X.Errors;
import X.SerializerInitializer;
import X._004;
import kotlin.Lazy;
import X._0Uw;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import X._3xF;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import X._3zc;
import X._45o;

import kotlinx.serialization.Polymorphic;
import kotlinx.serialization.Serializable;

@Serializable
@Polymorphic
public class CreateAcUserAndRecordDisclosureResultSuccess extends OperationResult {
    public static final CreateAcUserAndRecordDisclosureResultSuccess$Companion Companion = new CreateAcUserAndRecordDisclosureResultSuccess$Companion(0);
    public static final Lazy[] $childSerializers;
    public final String waLlinkingAuthProof;

    static {
        // One lazy slot per element: slot 0 comes from SerializerInitializer(0), and slot 1 stays
        // null because write$Self encodes the proof with _3zc.A01 directly.
        Lazy[] serializers = new Lazy[2];
        Integer mode = _004.A01;
        serializers[0] = _0Uw.A00(mode, new SerializerInitializer(0));
        serializers[1] = null;
        $childSerializers = serializers;
    }

    public CreateAcUserAndRecordDisclosureResultSuccess(String waLlinkingAuthProof) {
        super(ResponseCode.SUCCESS);
        this.waLlinkingAuthProof = waLlinkingAuthProof;
    }

    public static final KSerializer _childSerializers$_anonymous_() {
        return _45o.A00("com.bhatsapp.accountlinking.ipc.api.models.ResponseCode", ResponseCode.values());
    }

    public static final Lazy[] access$get$childSerializers$cp() {
        return $childSerializers;
    }

    public static void getWaLlinkingAuthProof$annotations() {
    }

    public static final void write$Self(CreateAcUserAndRecordDisclosureResultSuccess self, CompositeEncoder encoder, SerialDescriptor serialDesc) {
        // The parent writes element 0 first, so the proof must use index 1 to keep the descriptor
        // order.
        OperationResult.write$Self(self, encoder, serialDesc);
        _3zc stringSerializer = _3zc.A01;
        encoder.encodeSerializableElement(serialDesc, 1, stringSerializer, self.waLlinkingAuthProof);
    }

    public final String getWaLlinkingAuthProof() {
        return this.waLlinkingAuthProof;
    }

    // Deserialization constructor: both fields must be present in the seen mask
    public CreateAcUserAndRecordDisclosureResultSuccess(int seen, ResponseCode responseCode, String waLlinkingAuthProof, SerializationConstructorMarker marker) {
        super(seen, responseCode, marker);
        // Mask 3 covers bits 0 and 1, the code and the proof; for example seen = 1 gives 1 & 3 =
        // 1, not 3, so the missing fields are reported and an error is thrown.
        if (3 != (seen & 3)) {
            _3xF.A00(CreateAcUserAndRecordDisclosureResultSuccessSerializer.DESCRIPTOR, seen, 3);
            throw Errors.createAndThrow();
        }
        this.waLlinkingAuthProof = waLlinkingAuthProof;
    }
}
