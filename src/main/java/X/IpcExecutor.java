package X;

import android.util.Log;

import com.lanvedor.accountlinking.ipc.api.models.ErrorSubCode;
import com.lanvedor.accountlinking.ipc.api.models.OperationResult;
import com.lanvedor.accountlinking.ipc.api.models.OperationResultError;
import com.lanvedor.accountlinking.ipc.api.models.ResponseCode;

/**
 * Runs calls to the linked app on the calling thread, which must not be the main thread.
 */
public final class IpcExecutor {
    private static final String TAG = "IpcExecutor";

    private IpcExecutor() {
    }

    /**
     * Returns the call's result. A call that throws is run again up to its retry count; after
     * that, or when interrupted, the result is a SERVICE_UNAVAILABLE error.
     */
    public static OperationResult execute(IpcOperation operation) {
        for (int attempt = 0; ; attempt++) {
            try {
                return operation.call.call();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new OperationResultError(ResponseCode.SERVICE_UNAVAILABLE, null);
            } catch (Exception e) {
                Log.w(TAG, operation.tag + ": attempt " + (attempt + 1) + " failed", e);
                if (attempt >= operation.retries) {
                    boolean unreadable = e instanceof IllegalArgumentException;
                    return new OperationResultError(ResponseCode.SERVICE_UNAVAILABLE, unreadable ? ErrorSubCode.BAD_PAYLOAD : null);
                }
            }
        }
    }
}
