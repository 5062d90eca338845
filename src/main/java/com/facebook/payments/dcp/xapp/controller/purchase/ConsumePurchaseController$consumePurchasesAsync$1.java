/*
 * Coroutine body that runs one purchase consumption through ConsumePurchaseController and turns a
 * failure into a logged event. invoke builds a fresh copy through create with the same captured
 * listener, lists and result map, then runs invokeSuspend. That method calls the controller's
 * consumePurchases once and finishes with the unit value whether or not the call succeeded.
 */
package com.facebook.payments.dcp.xapp.controller.purchase;

import X.PurchaseEventType;
import X.UnitValue;
import X.BinaryFunction;
import X.CoroutineContinuation;
import X.CoroutineLambda;
import X.ResultChecks;
import X.ConsumePurchaseController;
import X.PurchaseConsumptionListener;

import java.util.List;
import java.util.Map;

public final class ConsumePurchaseController$consumePurchasesAsync$1 extends CoroutineLambda implements BinaryFunction {
    public final List $productIds;
    public final ConsumePurchaseController this$0;
    public final List $skuProductDetailsMap;
    public final PurchaseConsumptionListener $listener;
    public final Map $purchaseConsumptionResultMap;

    public ConsumePurchaseController$consumePurchasesAsync$1(PurchaseConsumptionListener listener, ConsumePurchaseController controller, List list, List list2, Map map, CoroutineContinuation continuation) {
        super(continuation, 2);
        this.this$0 = controller;
        this.$skuProductDetailsMap = list;
        this.$productIds = list2;
        this.$listener = listener;
        this.$purchaseConsumptionResultMap = map;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        // Arguments go in constructor order (listener, controller, the two lists, then the map),
        // so each captured value lands in the same field of the copy.
        return new ConsumePurchaseController$consumePurchasesAsync$1(this.$listener, this.this$0, this.$skuProductDetailsMap, this.$productIds, this.$purchaseConsumptionResultMap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsumePurchaseController$consumePurchasesAsync$1) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the try, so it is not caught and logged
        // as a consume failure.
        ResultChecks.throwOnFailure(obj);
        try {
            this.this$0.consumePurchases(this.$listener, this.$skuProductDetailsMap, this.$productIds, this.$purchaseConsumptionResultMap);
            return UnitValue.INSTANCE;
        } catch (Exception unused) {
            // Any Exception from consumePurchases is logged as CONSUME_FAILURE with no extra data
            // and then dropped, so the coroutine still completes normally; Errors are not caught
            // and still propagate.
            this.this$0.logger.logEvent(PurchaseEventType.CONSUME_FAILURE, null, null);
            return UnitValue.INSTANCE;
        }
    }
}
