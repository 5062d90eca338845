package X;

/**
 * Where a step's outcome goes when it finishes: a value, or a failure made with
 * kotlin.ResultKt.createFailure.
 */
public interface _1Bk {
    void resumeWith(Object result);
}
