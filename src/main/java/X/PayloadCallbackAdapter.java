package X;

import com.facebook.lite.garvoria.LiteGarvoriaManager;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Receives the server's answer to a payload request and hands it on. Kind 1 passes it to a
 * PayloadCompletion (target), delivering a payload only once the manager (owner) has finished
 * initializing. Kind 2 completes a SettableFuture (owner); target is the request's listener.
 */
public final class PayloadCallbackAdapter {
    public final int kind;
    public final Object target;
    public final Object owner;

    public PayloadCallbackAdapter(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    public void onSuccess(Object payload) {
        if (kind == 1) {
            PayloadCompletion completion = (PayloadCompletion) target;
            ((LiteGarvoriaManager) owner).addOnGarvoriaInitializedCallback(
                    () -> completion.onSuccess(payload), DirectExecutor.INSTANCE);
        } else {
            ((SettableFuture<Object>) owner).set(payload);
        }
    }

    public void onFailure(Throwable error) {
        if (kind == 1) {
            ((PayloadCompletion) target).onFailure(error);
        } else {
            ((SettableFuture<Object>) owner).setException(error);
        }
    }
}
