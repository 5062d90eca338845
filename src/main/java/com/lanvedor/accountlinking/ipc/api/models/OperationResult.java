package com.lanvedor.accountlinking.ipc.api.models;

import X.OperationResultJson;
import X.Preconditions;
import X.ResultSerializerInitializer;
import X._004;
import X._0UV;
import X._0Uw;
import X._1eM;
import X._1kz;
import X._1sT;
import X._1sV;
import X._1sW;
import X._3zR;
import X._45o;
import X._49I;

import java.lang.annotation.Annotation;

import kotlinx.serialization.Polymorphic;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@Polymorphic
public abstract class OperationResult {
    public static final OperationResult$Companion Companion = new OperationResult$Companion(0);
    public static final _0UV[] $childSerializers;
    public static final _0UV $cachedSerializer$delegate;
    public final ResponseCode responseCode;

    static {
        _0UV[] serializers = new _0UV[1];
        Integer mode = _004.A01;
        // Slot 0 holds the ResponseCode enum serializer that write$Self uses for element 0.
        serializers[0] = _0Uw.A00(mode, new ResultSerializerInitializer(1));
        $childSerializers = serializers;
        // The root serializer is polymorphic over OperationResult, so subclasses must be
        // registered for encoding.
        $cachedSerializer$delegate = _0Uw.A00(mode, new ResultSerializerInitializer(2));
    }

    public OperationResult(ResponseCode responseCode) {
        Preconditions.checkNotNull(responseCode, 0);
        this.responseCode = responseCode;
    }

    public static final _1sW _childSerializers$_anonymous_() {
        return _45o.A00("com.bhatsapp.accountlinking.ipc.api.models.ResponseCode", ResponseCode.values());
    }

    public static final _1sW _init_$_anonymous_$0() {
        return new PolymorphicSerializer(new _1eM(OperationResult.class), (Annotation[]) new Annotation[0]);
    }

    public static final _0UV access$get$cachedSerializer$delegate$cp() {
        return $cachedSerializer$delegate;
    }

    public static void getResponseCode$annotations() {
    }

    public static final void write$Self(OperationResult self, _1kz output, _1sT serialDesc) {
        // responseCode is always element 0, so subclasses number their own fields from 1.
        output.AAw(self.responseCode, (_1sV) $childSerializers[0].getValue(), serialDesc, 0);
    }

    public ResponseCode getResponseCode() {
        return this.responseCode;
    }

    public final String serialize() {
        _49I json = OperationResultJson.JSON;
        _1sV serializationStrategy = (_1sV) $cachedSerializer$delegate.getValue();
        Preconditions.checkNotNull(serializationStrategy, 0);
        // Uses OperationResultJson, which is separate from the OperationJson that Operation uses.
        return json.A00.A00(this, serializationStrategy);
    }

    /**
     * The seen mask is not checked here; subclasses check it before delegating.
     */
    public OperationResult(int seen, ResponseCode responseCode, _3zR marker) {
        this.responseCode = responseCode;
    }
}
