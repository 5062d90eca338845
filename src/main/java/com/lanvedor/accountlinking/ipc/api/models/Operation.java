package com.lanvedor.accountlinking.ipc.api.models;

import X.OperationJson;
import X.Preconditions;
import X.SerializerInitializer;
import X._004;
import X._0UV;
import X._0Uw;
import X._1Vd;
import X._1eK;
import X._1eM;
import X._1kz;
import X._1sT;
import X._1sV;
import X._1sW;
import X._3zR;
import X._3zo;
import X._49I;

import java.lang.annotation.Annotation;

import kotlinx.serialization.Polymorphic;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@Polymorphic
public abstract class Operation {
    public static final long DEFAULT_OP_TIMEOUT_MS = 15000L;
    public static final Operation$Companion Companion = new Operation$Companion(0);
    public static final _0UV $cachedSerializer$delegate = _0Uw.A00(_004.A01, new SerializerInitializer(7));

    public Operation() {
    }

    public Operation(int i, _3zR marker) {
    }

    public Operation(_1Vd marker) {
    }

    public static final _1sW _init_$_anonymous_() {
        // The class array and the serializer array are paired by index, so a new branch must be
        // added to both at the same position.
        return new _3zo(new _1eM(Operation.class), (Annotation[]) new Annotation[0], new _1eK[]{new _1eM(LinkedOperation.class), new _1eM(UnlinkedOperation.class)}, new _1sW[]{new PolymorphicSerializer(new _1eM(LinkedOperation.class), (Annotation[]) new Annotation[0]), new PolymorphicSerializer(new _1eM(UnlinkedOperation.class), (Annotation[]) new Annotation[0])});
    }

    public static final _0UV access$get$cachedSerializer$delegate$cp() {
        return $cachedSerializer$delegate;
    }

    public static final void write$Self(Operation self, _1kz output, _1sT serialDesc) {
    }

    public abstract int getVersion();

    /**
     * 15000 ms is 15 s, the same value as DEFAULT_OP_TIMEOUT_MS. Changing the constant does not
     * change this literal. Subclasses may override.
     */
    public long getOperationTimeoutMs() {
        return 15000L;
    }

    public final String serialize() {
        _49I json = OperationJson.JSON;
        // Always encodes through the root Operation serializer, whatever the runtime subclass is.
        _1sV serializationStrategy = (_1sV) $cachedSerializer$delegate.getValue();
        Preconditions.checkNotNull(serializationStrategy, 0);
        return json.A00.A00(this, serializationStrategy);
    }

    public Operation(int i) {
    }
}
