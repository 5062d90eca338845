package X;

import com.lanvedor.accountlinking.ipc.api.models.OperationResult;

import kotlinx.serialization.json.Json;

/**
 * The Json that account-linking results are written with; subclasses are found as in
 * OperationJson.
 */
public final class OperationResultJson {
    public static final Json JSON = OperationJson.create(OperationResult.class);

    private OperationResultJson() {
    }
}
