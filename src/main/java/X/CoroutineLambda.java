package X;

/**
 * The body of a suspending lambda that takes arity arguments. create() makes a fresh copy bound
 * to a completion; invokeSuspend() runs the body with the result it resumes with.
 */
public abstract class CoroutineLambda implements CoroutineContinuation {
    public final CoroutineContinuation completion;
    public final int arity;

    protected CoroutineLambda(CoroutineContinuation completion, int arity) {
        this.completion = completion;
        this.arity = arity;
    }

    public abstract CoroutineContinuation create(Object value, CoroutineContinuation completion);

    public abstract Object invokeSuspend(Object result);
}
