package X;

/**
 * Screen-side code an action calls back with its outcome.
 */
public interface ResultCallback extends EvaluationScope {
}
