package X;

/**
 * Screen-side code that an action runs with a list of arguments, such as a callback.
 */
public interface EvaluationScope {
    Object apply(ListValueWrapper arguments);
}
