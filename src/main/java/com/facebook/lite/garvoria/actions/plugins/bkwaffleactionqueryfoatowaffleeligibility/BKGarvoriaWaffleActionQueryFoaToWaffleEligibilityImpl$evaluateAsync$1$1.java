/*
 * Wraps one eligibility check as a two-argument task object. invoke first calls A01 to build a
 * fresh copy bound to the given completion, then runs A00 on that copy. A00 passes its argument to
 * _1G0.A00, copies the captured params map into a ParamsBuilder, and wraps the builder's values
 * list in a ListValueWrapper. It then returns whatever EligibilityEvaluator.evaluate yields for
 * the captured provider, that wrapper and the scope.
 */
package com.facebook.lite.garvoria.actions.plugins.bkwaffleactionqueryfoatowaffleeligibility;

import X.EligibilityEvaluator;
import X.EvaluationScope;
import X.ListValueWrapper;
import X.ParamsBuilder;
import X.WaffleEligibilityProvider;
import X._05E;
import X._0Kt;
import X._1Bk;
import X._1Bq;
import X._1G0;

import java.util.ArrayList;
import java.util.Map;

public final class BKGarvoriaWaffleActionQueryFoaToWaffleEligibilityImpl$evaluateAsync$1$1 extends _1Bq implements _0Kt {
    public final EvaluationScope scope;
    public final Map params;
    public final WaffleEligibilityProvider evaluator;

    public BKGarvoriaWaffleActionQueryFoaToWaffleEligibilityImpl$evaluateAsync$1$1(WaffleEligibilityProvider evaluator, EvaluationScope scope, Map params, _1Bk completion) {
        super(completion, 2);
        this.scope = scope;
        this.params = params;
        this.evaluator = evaluator;
    }

    @Override
    public final Object A00(Object obj) {
        _1G0.A00(obj);
        EvaluationScope scope = this.scope;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putAll(this.params, 0);
        ArrayList params = paramsBuilder.values;
        ListValueWrapper listValueWrapper = new ListValueWrapper(params);
        return EligibilityEvaluator.evaluate(this.evaluator, listValueWrapper, scope);
    }

    @Override
    public final _1Bk A01(Object obj, _1Bk completion) {
        EvaluationScope evaluationScope = this.scope;
        Map map = this.params;
        WaffleEligibilityProvider waffleEligibilityProvider = this.evaluator;
        // A new object is built on every call, so each run gets its own completion while sharing
        // the same captured scope, map and provider references.
        BKGarvoriaWaffleActionQueryFoaToWaffleEligibilityImpl$evaluateAsync$1$1 obj2 = new BKGarvoriaWaffleActionQueryFoaToWaffleEligibilityImpl$evaluateAsync$1$1(waffleEligibilityProvider, evaluationScope, map, completion);
        return obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A01 ignores its first argument here, so obj has no effect; only obj2, cast to _1Bk,
        // reaches the new copy.
        return ((BKGarvoriaWaffleActionQueryFoaToWaffleEligibilityImpl$evaluateAsync$1$1) A01(obj, (_1Bk) obj2)).A00(_05E.A00);
    }
}
