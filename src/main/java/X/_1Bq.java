package X;

import kotlin.ResultKt;

/**
 * A step of work taking arity arguments, run once it is resumed: A00 runs the body with the
 * incoming result, and its outcome, or the failure it threw, goes to the completion. A01 makes a
 * fresh copy bound to another completion.
 */
public abstract class _1Bq implements _1Bk {
    public final _1Bk completion;
    public final int arity;

    public _1Bq(_1Bk completion, int arity) {
        this.completion = completion;
        this.arity = arity;
    }

    public abstract Object A00(Object result);

    public abstract _1Bk A01(Object value, _1Bk completion);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = A00(result);
        } catch (Throwable t) {
            outcome = ResultKt.createFailure(t);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
