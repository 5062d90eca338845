/*
 * Base of every operation result, holding one ResponseCode that subclasses pass up. Static setup
 * creates two lazies with ResultSerializerInitializer: a one-slot child array whose value encodes
 * the code, and the polymorphic root serializer. write$Self writes the code as element 0, and
 * subclasses add elements from index 1. serialize turns a result into JSON text using
 * OperationResultJson.JSON.
 */
package com.lanvedor.accountlinking.ipc.api.models;

import X.OperationResultJson;
import X.Preconditions;
import X.ResultSerializerInitializer;
import X._004;
import kotlin.Lazy;
import X._0Uw;
import kotlin.jvm.internal.ClassReference;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import X._45o;
import kotlinx.serialization.json.Json;

import java.lang.annotation.Annotation;

import kotlinx.serialization.Polymorphic;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@Polymorphic
public abstract class OperationResult {
    public static final OperationResult$Companion Companion = new OperationResult$Companion(0);
    public static final Lazy[] $childSerializers;
    public static final Lazy $cachedSerializer$delegate;
    public final ResponseCode responseCode;

    static {
        // Both lazies share the mode from _004.A01, and neither initializer runs until its
        // getValue is first called.
        Lazy[] serializers = new Lazy[1];
        Integer mode = _004.A01;
        serializers[0] = _0Uw.A00(mode, new ResultSerializerInitializer(1));
        $childSerializers = serializers;
        $cachedSerializer$delegate = _0Uw.A00(mode, new ResultSerializerInitializer(2));
    }

    public OperationResult(ResponseCode responseCode) {
        // A null code is rejected here; the deserialization constructor below stores whatever the
        // decoder passes without this check.
        Preconditions.checkNotNull(responseCode, 0);
        this.responseCode = responseCode;
    }

    public static KSerializer _childSerializers$_anonymous_() {
        return _45o.A00("com.bhatsapp.accountlinking.ipc.api.models.ResponseCode", ResponseCode.values());
    }

    public static final KSerializer _init_$_anonymous_$0() {
        return new PolymorphicSerializer(new ClassReference(OperationResult.class), new Annotation[0]);
    }

    public static final Lazy access$get$cachedSerializer$delegate$cp() {
        return $cachedSerializer$delegate;
    }

    public static void getResponseCode$annotations() {
    }

    public static final void write$Self(OperationResult self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, (SerializationStrategy) $childSerializers[0].getValue(), self.responseCode);
    }

    public ResponseCode getResponseCode() {
        return this.responseCode;
    }

    public final String serialize() {
        Json json = OperationResultJson.JSON;
        SerializationStrategy serializationStrategy = (SerializationStrategy) $cachedSerializer$delegate.getValue();
        Preconditions.checkNotNull(serializationStrategy, 0);
        return json.encodeToString(serializationStrategy, this);
    }

    /**
     * The seen mask is not tested here; CreateAcUserAndRecordDisclosureResultSuccess tests it
     * itself after this call returns.
     */
    public OperationResult(int seen, ResponseCode responseCode, SerializationConstructorMarker marker) {
        this.responseCode = responseCode;
    }
}
