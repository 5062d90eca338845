package X;

import com.lanvedor.accountlinking.ipc.api.models.OperationResult;

import kotlin.jvm.functions.Function0;

/**
 * Builds one of OperationResult's serializers on first use: 1 the ResponseCode serializer, 2 the
 * polymorphic root serializer.
 */
public final class ResultSerializerInitializer implements Function0<Object> {
    private final int id;

    public ResultSerializerInitializer(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 1:
                return OperationResult._childSerializers$_anonymous_();
            case 2:
                return OperationResult._init_$_anonymous_$0();
            default:
                throw new IllegalArgumentException("No serializer with id " + id);
        }
    }
}
