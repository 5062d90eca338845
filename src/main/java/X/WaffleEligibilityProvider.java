package X;

/**
 * The screen host that an action runs screen-side code through; it decides where and how the
 * code runs.
 */
public interface WaffleEligibilityProvider {
    Object evaluate(EvaluationScope code, ListValueWrapper arguments);
}
