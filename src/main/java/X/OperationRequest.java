package X;

import com.lanvedor.accountlinking.ipc.api.models.Operation;

/**
 * An account-linking operation to send to the linked app.
 */
public final class OperationRequest {
    public final Operation operation;

    public OperationRequest(Operation operation) {
        this.operation = operation;
    }
}
