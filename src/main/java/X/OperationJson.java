package X;

import com.lanvedor.accountlinking.ipc.api.models.LinkedOperation;
import com.lanvedor.accountlinking.ipc.api.models.Operation;
import com.lanvedor.accountlinking.ipc.api.models.UnlinkedOperation;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModuleBuilder;

/**
 * The Json that account-linking operations are written with. Concrete subclasses need no
 * registration: a value's serializer is the one its class declares, and a payload's is the one
 * of the class its type names, which must extend the base being read.
 */
public final class OperationJson {
    public static final Json JSON = create(Operation.class, LinkedOperation.class, UnlinkedOperation.class);

    private OperationJson() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Json create(Class<?>... bases) {
        SerializersModuleBuilder module = new SerializersModuleBuilder();
        for (Class<?> base : bases) {
            KClass baseClass = JvmClassMappingKt.getKotlinClass(base);
            module.polymorphicDefaultSerializer(baseClass, (Function1) value -> serializerOf(value.getClass()));
            module.polymorphicDefaultDeserializer(baseClass, (Function1) (Function1<String, KSerializer>) serialName -> {
                if (serialName == null) {
                    return null; // a payload without a type
                }
                try {
                    Class<?> type = Class.forName(serialName, false, base.getClassLoader());
                    return base.isAssignableFrom(type) ? serializerOf(type) : null;
                } catch (ClassNotFoundException e) {
                    return null;
                }
            });
        }
        return JsonKt.Json(Json.Default, builder -> {
            builder.setSerializersModule(module.build());
            return Unit.INSTANCE;
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static KSerializer serializerOf(Class type) {
        return SerializersKt.serializerOrNull(JvmClassMappingKt.getKotlinClass(type));
    }
}
