/*
 * Root of the operation model sent as JSON text. Concrete operations descend from LinkedOperation
 * or UnlinkedOperation. serialize encodes any of them with OperationJson.JSON and the lazily built
 * root serializer. Each operation reports its own version and a timeout in milliseconds.
 */
package com.lanvedor.accountlinking.ipc.api.models;

import X.OperationJson;
import X.Preconditions;
import X.SerializerInitializer;
import X._004;
import kotlin.Lazy;
import X._0Uw;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.ClassReference;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import X._3zo;
import kotlinx.serialization.json.Json;

import java.lang.annotation.Annotation;

import kotlinx.serialization.Polymorphic;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@Polymorphic
public abstract class Operation {
    public static final long DEFAULT_OP_TIMEOUT_MS = 15000L;
    public static final Operation$Companion Companion = new Operation$Companion(0);
    public static final Lazy $cachedSerializer$delegate = _0Uw.A00(_004.A01, new SerializerInitializer(7));

    public Operation() {
    }

    public Operation(int i, SerializationConstructorMarker marker) {
    }

    public Operation(DefaultConstructorMarker marker) {
    }

    public static KSerializer _init_$_anonymous_() {
        // The two arrays are parallel: index 0 pairs LinkedOperation with its polymorphic
        // serializer and index 1 pairs UnlinkedOperation. A direct subclass missing from both
        // arrays cannot be serialized through this root.
        return new _3zo(new ClassReference(Operation.class), new Annotation[0], new KClass[]{new ClassReference(LinkedOperation.class), new ClassReference(UnlinkedOperation.class)}, new KSerializer[]{new PolymorphicSerializer(new ClassReference(LinkedOperation.class), new Annotation[0]), new PolymorphicSerializer(new ClassReference(UnlinkedOperation.class), new Annotation[0])});
    }

    public static Lazy access$get$cachedSerializer$delegate$cp() {
        return $cachedSerializer$delegate;
    }

    /**
     * Operation has no serialized fields, so nothing is written at this level.
     */
    public static final void write$Self(Operation self, CompositeEncoder output, SerialDescriptor serialDesc) {
    }

    public abstract int getVersion();

    /**
     * 15000 ms is 15 s. Subclasses may override.
     */
    public long getOperationTimeoutMs() {
        return DEFAULT_OP_TIMEOUT_MS;
    }

    public final String serialize() {
        Json json = OperationJson.JSON;
        // The first getValue builds the serializer and later calls return the same one; the null
        // check guards the cast result before encoding.
        SerializationStrategy serializationStrategy = (SerializationStrategy) $cachedSerializer$delegate.getValue();
        Preconditions.checkNotNull(serializationStrategy, 0);
        return json.encodeToString(serializationStrategy, this);
    }

    public Operation(int i) {
    }
}
