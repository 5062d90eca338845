/*
 * Checks the asynchronous eligibility action, which is built from a host provider, a check
 * function and a parameter map. invoke passes the check and the parameters to the host, which
 * records the parameter values and applies the check, and the check's boolean comes back to the
 * caller. A continuation step obtained from A01 forwards resumed results to the completion
 * callback. After one success and one failure are resumed, the callback's list holds true first
 * and then the failure, unchanged.
 */
package com.facebook.lite.garvoria.actions.plugins.bkwaffleactionqueryfoatowaffleeligibility;

import static org.junit.Assert.assertEquals;

import X.EvaluationScope;
import X.WaffleEligibilityProvider;
import X._1Bk;
import X._1Bq;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;

import org.junit.Test;

/** The eligibility query action: the screen's check, run through its host, to a result. */
public class WaffleEligibilityActionTest {

    @Test
    public void checkRunsThroughTheHostWithTheParamsAndItsOutcomeReachesTheCompletion() {
        // A LinkedHashMap keeps insertion order, so the values list the host sees compares equal
        // to List.of("fb", 7).
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("foa", "fb");
        params.put("user", 7);
        List<Object> hosted = new ArrayList<>();
        // The host records what it was given and then runs the check itself, so the test can tell
        // that the check went through the host.
        WaffleEligibilityProvider host = (code, arguments) -> {
            hosted.add(arguments.values);
            return code.apply(arguments);
        };
        EvaluationScope check = arguments -> arguments.values.contains("fb");
        List<Object> completed = new ArrayList<>();
        BKGarvoriaWaffleActionQueryFoaToWaffleEligibilityImpl$evaluateAsync$1$1 action =
                new BKGarvoriaWaffleActionQueryFoaToWaffleEligibilityImpl$evaluateAsync$1$1(host, check, params, null);

        // The values ["fb", 7] contain "fb", so the check, and therefore invoke, returns true.
        assertEquals(true, action.invoke(null, (_1Bk) completed::add));
        // The host was called exactly once, with the parameter values in insertion order.
        assertEquals(List.of(List.of("fb", 7)), hosted);

        _1Bq step = (_1Bq) action.A01(null, completed::add);
        step.resumeWith(Unit.INSTANCE);
        IllegalStateException failure = new IllegalStateException("no session");
        // A failure result is handed on as a value rather than thrown, so it equals a failure
        // built from the same exception instance.
        step.resumeWith(ResultKt.createFailure(failure));
        assertEquals(true, completed.get(0));
        assertEquals(ResultKt.createFailure(failure), completed.get(1));
    }
}
