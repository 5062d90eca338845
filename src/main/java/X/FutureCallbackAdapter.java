package X;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Passes a future's outcome on to a PayloadCompletion. The kind tells which completion this
 * forwards to; 1 is a screen payload completion.
 */
public final class FutureCallbackAdapter implements FutureCallback<Object> {
    public final PayloadCompletion completion;
    public final int kind;

    public FutureCallbackAdapter(PayloadCompletion completion, int kind) {
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        completion.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable error) {
        completion.onFailure(error);
    }
}
