/*
 * A Function0 that, on each invoke, returns the serializer built by one of four model classes'
 * generated helpers, chosen by the id fixed at construction: 0, 1, 6 or 7.
 */
package X;

import com.lanvedor.accountlinking.ipc.api.models.CreateAcUserAndRecordDisclosureResultSuccess;
import com.lanvedor.accountlinking.ipc.api.models.IpcFeature;
import com.lanvedor.accountlinking.ipc.api.models.LinkedOperation;
import com.lanvedor.accountlinking.ipc.api.models.Operation;

import kotlin.jvm.functions.Function0;

/**
 * Builds one of the account-linking models' serializers on first use; which one is chosen by the
 * id given to the constructor.
 */
public final class SerializerInitializer implements Function0<Object> {
    private final int id;

    public SerializerInitializer(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0:
                return CreateAcUserAndRecordDisclosureResultSuccess._childSerializers$_anonymous_();
            case 1:
                return IpcFeature._init_$_anonymous_();
            case 6:
                return LinkedOperation._init_$_anonymous_();
            case 7:
                return Operation._init_$_anonymous_();
            // Ids 2 to 5 and any other value fail here with IllegalArgumentException, on invoke
            // rather than at construction.
            default:
                throw new IllegalArgumentException("No serializer with id " + id);
        }
    }
}
