package X;

import android.content.Context;
import android.os.Bundle;

/**
 * One binder request to the push service, ready to run. A request from a caller that is not
 * allowed runs as a refusal: its result holds "error" "unauthorized".
 */
public final class FbnsServiceAction {
    private final int operation;
    private final FbnsAIDLStub stub;

    public FbnsServiceAction(int operation, FbnsAIDLStub stub) {
        this.operation = operation;
        this.stub = stub;
    }

    public static FbnsServiceAction refused() {
        return new FbnsServiceAction(-1, null);
    }

    public Bundle executeForResult(Context context, Bundle args) {
        if (stub == null) {
            Logger.warn("FbnsServiceAction", "Refused a caller of %s", context.getPackageName());
            Bundle error = new Bundle();
            error.putString("error", "unauthorized");
            return error;
        }
        return stub.call(operation, args);
    }

    /** A one-way request: the result is dropped. */
    public void execute(Context context, Bundle args) {
        executeForResult(context, args);
    }
}
