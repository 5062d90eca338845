package common;

import android.content.Context;
import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Settles a SettableFuture with whether a notification action's send succeeded; a failure also
 * tells the user. kind names the action: 1 is a like.
 */
public final class LikeResultForwarder implements FutureCallback<Object> {
    private final int kind;
    private final Context context;
    private final SettableFuture<Boolean> result;

    /** result must be a SettableFuture. */
    @SuppressWarnings("unchecked")
    public LikeResultForwarder(int kind, Context context, ListenableFuture result) {
        this.kind = kind;
        this.context = context;
        this.result = (SettableFuture<Boolean>) result;
    }

    @Override
    public void onSuccess(Object sent) {
        boolean succeeded = sent == null || Boolean.TRUE.equals(sent);
        if (!succeeded) {
            UiThread.post(new ToastRunnable(context, AppState.translate("Like failed to send.")));
        }
        result.set(succeeded);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.w("LikeResultForwarder", "Notification action " + kind + " failed", throwable);
        UiThread.post(new ToastRunnable(context, AppState.translate("Like failed to send.")));
        result.set(Boolean.FALSE);
    }
}
