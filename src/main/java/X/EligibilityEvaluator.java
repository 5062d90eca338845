package X;

/**
 * Runs screen-side code through its host.
 */
public final class EligibilityEvaluator {
    private EligibilityEvaluator() {
    }

    public static Object evaluate(WaffleEligibilityProvider host, ListValueWrapper arguments, EvaluationScope code) {
        return host.evaluate(code, arguments);
    }
}
