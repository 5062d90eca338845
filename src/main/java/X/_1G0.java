package X;

import kotlin.ResultKt;

/**
 * Results handed to a resumed step.
 */
public final class _1G0 {
    private _1G0() {
    }

    /** Rethrows the failure that result holds, if it is one. */
    public static void A00(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
