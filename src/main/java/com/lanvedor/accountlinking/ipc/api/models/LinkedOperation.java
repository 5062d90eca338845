package com.lanvedor.accountlinking.ipc.api.models;

import X.SerializerInitializer;
import X._004;
import X._0UV;
import X._0Uw;
import X._1eM;
import X._1kz;
import X._1sT;
import X._1sW;
import X._3zR;

import java.lang.annotation.Annotation;

import kotlinx.serialization.Polymorphic;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@Polymorphic
public abstract class LinkedOperation extends Operation {
    public static final LinkedOperation$Companion Companion = new LinkedOperation$Companion(0);
    public static final _0UV $cachedSerializer$delegate = _0Uw.A00(_004.A01, new SerializerInitializer(6));

    public LinkedOperation() {
        super(0);
    }

    /**
     * There are no fields to fill here, so the seen mask is not checked.
     */
    public LinkedOperation(int i, _3zR marker) {
        super(0);
    }

    public static final _1sW _init_$_anonymous_() {
        // An open polymorphic serializer: concrete subclasses must be registered with the
        // serializers module used for encoding, or encoding fails.
        return new PolymorphicSerializer(new _1eM(LinkedOperation.class), (Annotation[]) new Annotation[0]);
    }

    public static final _0UV access$get$cachedSerializer$delegate$cp() {
        return $cachedSerializer$delegate;
    }

    public static final void write$Self(LinkedOperation self, _1kz output, _1sT serialDesc) {
    }

    public LinkedOperation(int i) {
        super(0);
    }
}
