/*
 * Picks the concrete serializer for a polymorphic base type by asking nested polymorphic branch
 * serializers, in array order, before the base's own lookup. When writing, a branch is asked only
 * if the value is an instance of that branch's class and its serializer is itself polymorphic.
 * When reading, every polymorphic branch serializer is asked by serial name alone. The first
 * non-null answer wins, so an earlier branch shadows a later one that overlaps it. If no branch
 * answers, AbstractPolymorphicSerializer's default lookup runs.
 */
package X;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

/**
 * Polymorphic serializer for a base class split into branches (abstract subclasses), each with a
 * serializer of its own. A value is written by the serializer of the first branch it belongs to;
 * a serial name is read by the first branch that knows it. The base's own registrations in the
 * serializers module come last.
 */
public final class _3zo<T> extends AbstractPolymorphicSerializer<T> {
    private final KClass<T> baseClass;
    private final SerialDescriptor descriptor;
    private final KClass<?>[] branches;
    private final KSerializer<?>[] branchSerializers;

    public _3zo(KClass<T> baseClass, Annotation[] classAnnotations, KClass<?>[] branches, KSerializer<?>[] branchSerializers) {
        // branches[i] pairs with branchSerializers[i] by index, so unequal lengths would misalign
        // the pairs or overrun the lookup loop.
        if (branches.length != branchSerializers.length) {
            throw new IllegalArgumentException("Each branch of " + baseClass + " needs one serializer");
        }
        this.baseClass = baseClass;
        // The descriptor comes from a plain PolymorphicSerializer of the base, so this serializer
        // reports the same descriptor a standard polymorphic serializer for that base would.
        this.descriptor = new PolymorphicSerializer<>(baseClass, classAnnotations).getDescriptor();
        this.branches = branches;
        this.branchSerializers = branchSerializers;
    }

    @Override
    public KClass<T> getBaseClass() {
        return baseClass;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SerializationStrategy<T> findPolymorphicSerializerOrNull(Encoder encoder, T value) {
        for (int i = 0; i < branches.length; i++) {
            // A branch whose serializer is not polymorphic offers no subclass lookup and is
            // skipped, even when the value belongs to it.
            if (branches[i].isInstance(value) && branchSerializers[i] instanceof AbstractPolymorphicSerializer) {
                SerializationStrategy<T> found = ((AbstractPolymorphicSerializer<T>) branchSerializers[i]).findPolymorphicSerializerOrNull(encoder, value);
                if (found != null) {
                    return found;
                }
            }
        }
        // A null here is passed on, so a value matching no branch gets the base's default
        // handling.
        return super.findPolymorphicSerializerOrNull(encoder, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public DeserializationStrategy<T> findPolymorphicSerializerOrNull(CompositeDecoder decoder, String serialName) {
        // No value exists yet when reading, so each polymorphic branch is tried by serial name
        // regardless of its class.
        for (KSerializer<?> branchSerializer : branchSerializers) {
            if (branchSerializer instanceof AbstractPolymorphicSerializer) {
                DeserializationStrategy<T> found = ((AbstractPolymorphicSerializer<T>) branchSerializer).findPolymorphicSerializerOrNull(decoder, serialName);
                if (found != null) {
                    return found;
                }
            }
        }
        return super.findPolymorphicSerializerOrNull(decoder, serialName);
    }
}
