package X;

import com.lanvedor.accountlinking.ipc.api.models.OperationResult;

import java.util.concurrent.Callable;

/**
 * A call to the linked app ready to run, with the tag it is logged under and how many times it
 * may be retried after a failure.
 */
public final class IpcOperation {
    public final Callable<OperationResult> call;
    public final String tag;
    public final int retries;

    public IpcOperation(Callable<OperationResult> call, String tag, int retries) {
        this.call = call;
        this.tag = tag;
        this.retries = retries;
    }
}
