package X;

import com.lanvedor.accountlinking.ipc.api.models.GetEncryptedProfileInfoOperationResultSuccess;
import com.lanvedor.accountlinking.ipc.api.models.OperationResult;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Calls the success callback, through the screen host, with the encrypted profile information of
 * the result, which must be a GetEncryptedProfileInfoOperationResultSuccess.
 */
public final class FetchSuccessTask implements Runnable {
    public final WaffleEligibilityProvider host;
    public final ResultCallback onSuccess;
    public final OperationResult result;

    public FetchSuccessTask(WaffleEligibilityProvider host, ResultCallback onSuccess, OperationResult result) {
        this.host = host;
        this.onSuccess = onSuccess;
        this.result = result;
    }

    @Override
    public void run() {
        String profileInfo = ((GetEncryptedProfileInfoOperationResultSuccess) result).encryptedProfileInfo;
        EligibilityEvaluator.evaluate(host, new ListValueWrapper(new ArrayList<>(Collections.singletonList(profileInfo))), onSuccess);
    }
}
