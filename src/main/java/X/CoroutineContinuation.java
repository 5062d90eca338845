package X;

/**
 * A step of a coroutine that runs when the coroutine resumes.
 */
public interface CoroutineContinuation {
}
