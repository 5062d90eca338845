/*
 * Abstract branch of Operation whose concrete subclasses are chosen at runtime during
 * serialization. It has no fields of its own, so write$Self writes nothing, and each constructor
 * only calls Operation's int constructor. Its serializer is held lazily in
 * $cachedSerializer$delegate and built from SerializerInitializer(6).
 */
package com.lanvedor.accountlinking.ipc.api.models;

import X.SerializerInitializer;
import X._004;
import kotlin.Lazy;
import X._0Uw;
import kotlin.jvm.internal.ClassReference;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import java.lang.annotation.Annotation;

import kotlinx.serialization.Polymorphic;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@Polymorphic
public abstract class LinkedOperation extends Operation {
    public static final LinkedOperation$Companion Companion = new LinkedOperation$Companion(0);
    public static final Lazy $cachedSerializer$delegate = _0Uw.A00(_004.A01, new SerializerInitializer(6));

    public LinkedOperation() {
        super(0);
    }

    public LinkedOperation(int i, SerializationConstructorMarker marker) {
        super(0);
    }

    public static final KSerializer _init_$_anonymous_() {
        // A polymorphic serializer over LinkedOperation looks up the concrete subclass at runtime,
        // since the abstract class has nothing to encode by itself.
        return new PolymorphicSerializer(new ClassReference(LinkedOperation.class), new Annotation[0]);
    }

    public static final Lazy access$get$cachedSerializer$delegate$cp() {
        return $cachedSerializer$delegate;
    }

    public static final void write$Self(LinkedOperation self, CompositeEncoder output, SerialDescriptor serialDesc) {
    }

    public LinkedOperation(int i) {
        super(0);
    }
}
