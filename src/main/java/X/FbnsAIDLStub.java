package X;

import android.os.Bundle;

import java.util.function.BiFunction;

/**
 * Carries binder requests to the push service: the callback answers an operation with its
 * arguments. A failing operation answers with "error".
 */
public final class FbnsAIDLStub {
    private final BiFunction<Integer, Bundle, Bundle> callback;

    public FbnsAIDLStub(BiFunction<Integer, Bundle, Bundle> callback) {
        this.callback = callback;
    }

    public Bundle call(int operation, Bundle args) {
        try {
            Bundle result = callback.apply(operation, args);
            return result == null ? Bundle.EMPTY : result;
        } catch (RuntimeException e) {
            Logger.logException("FbnsAIDLStub", "Operation " + operation + " failed", e);
            Bundle error = new Bundle();
            error.putString("error", e.getClass().getSimpleName());
            return error;
        }
    }
}
