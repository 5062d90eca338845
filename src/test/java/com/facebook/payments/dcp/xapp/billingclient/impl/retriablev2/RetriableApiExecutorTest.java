/*
 * Runs RetriableApiExecutor.Companion.executeWithRetry against a BillingClient whose attempts
 * answer from a queue of result codes, counting the attempts in a shared counter. execute uses the
 * executor built in the field over the shared client. run takes any executor, wraps the call in a
 * RequestTrace and blocks until the coroutine finishes. Each attempt removes the next code and
 * returns "value" only for OK. Within one test, counts are reset with getAndSet(0) after each
 * check, so every count covers a single run.
 */
package com.facebook.payments.dcp.xapp.billingclient.impl.retriablev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import X.ApiCall;
import X.ApiResult;
import X.BillingClientConnectionImpl;
import X.BillingOperationLogger;
import X.BillingResult;
import X.PaymentsLogger;
import X.RequestTrace;
import X.ResultCode;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Billing calls connect first, are retried after growing waits, and give up with the last failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetriableApiExecutorTest {
    /**
     * The same client backs executor, so its readiness shows whether executeWithRetry connected
     * it.
     */
    private final BillingClient client = new BillingClient();
    private final RetriableApiExecutor executor = new RetriableApiExecutor(new PaymentsLogger(),
            new CoroutineConnectionManager(new BillingOperationLogger(), new BillingClientConnectionImpl(client)));
    /**
     * Incremented by every attempt, across every run within one test instance.
     */
    private final AtomicInteger attempts = new AtomicInteger();

    @Test
    public void callConnectsRetriesWithGrowingWaitsThenGivesUpUnpaid() throws Exception {
        // Three SERVICE_UNAVAILABLE codes are queued before OK. The assertions show this call
        // allows three attempts in total, so the OK is never reached.
        ApiCall call = new ApiCall(Map.of("sku", "coins"), 2, 100L, 1000L);
        long start = System.nanoTime();
        ApiResult<String> result = execute(call, true, ResultCode.SERVICE_UNAVAILABLE, ResultCode.SERVICE_UNAVAILABLE,
                ResultCode.SERVICE_UNAVAILABLE, ResultCode.OK);

        assertTrue(client.isReady());
        assertEquals(3, attempts.get());
        // The result carries the last failure rather than a success, so it has no value.
        assertEquals(ResultCode.SERVICE_UNAVAILABLE, result.getConnectResult().resultCode());
        assertNull(result.getValue());
        // Waits of 100 and then 200 ms.
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 300);
        // Once its retries are used up, the call reports it can retry no more.
        assertFalse(call.canRetry());
    }

    @Test
    public void onlyRetryableCodesWaitAndALostServiceIsReconnectedOnce() throws Exception {
        // USER_CANCELED is not retried: there is a single attempt, its code is returned, and the
        // queued OK stays unread.
        assertEquals(ResultCode.USER_CANCELED, execute(new ApiCall(), true, ResultCode.USER_CANCELED, ResultCode.OK)
                .getConnectResult().resultCode());
        assertEquals(1, attempts.getAndSet(0));

        // Without connecting first, a lost service is not retried.
        BillingClient offline = new BillingClient();
        RetriableApiExecutor unconnected = new RetriableApiExecutor(new PaymentsLogger(),
                new CoroutineConnectionManager(new BillingOperationLogger(), new BillingClientConnectionImpl(offline)));
        // With retryOnConnect false and a client that was never connected, SERVICE_DISCONNECTED
        // comes back after one attempt.
        assertEquals(ResultCode.SERVICE_DISCONNECTED, run(unconnected, new ApiCall(), false,
                results(ResultCode.SERVICE_DISCONNECTED, ResultCode.OK)).getConnectResult().resultCode());
        assertFalse(offline.isReady());
        assertEquals(1, attempts.getAndSet(0));

        ApiCall call = new ApiCall(Map.of(), 3, 1L, 1L);
        // SERVICE_DISCONNECTED comes back on the second attempt too, so the reconnect happens only
        // once. That makes two attempts, leaves the OK unread, and keeps the call able to retry.
        assertEquals(ResultCode.SERVICE_DISCONNECTED, execute(call, true, ResultCode.SERVICE_DISCONNECTED,
                ResultCode.SERVICE_DISCONNECTED, ResultCode.OK).getConnectResult().resultCode());
        assertEquals(2, attempts.getAndSet(0));
        assertTrue(call.canRetry());

        // NETWORK_ERROR is retried, and the second attempt's OK gives "value".
        ApiResult<String> paid = execute(new ApiCall(Map.of(), 3, 1L, 1L), true, ResultCode.NETWORK_ERROR, ResultCode.OK);
        assertEquals(ResultCode.OK, paid.getConnectResult().resultCode());
        assertEquals("value", paid.getValue());
    }

    private ApiResult<String> execute(ApiCall call, boolean retryOnConnect, ResultCode... codes) throws Exception {
        return run(executor, call, retryOnConnect, results(codes));
    }

    private static Deque<ResultCode> results(ResultCode... codes) {
        return new ArrayDeque<>(Arrays.asList(codes));
    }

    /** Runs the call, whose attempts answer the given codes in turn. */
    private ApiResult<String> run(RetriableApiExecutor on, ApiCall call, boolean retryOnConnect, Deque<ResultCode> codes)
            throws Exception {
        RequestTrace trace = new RequestTrace("purchase", "inapp", "coins", new PaymentsLogger());
        // runBlocking bridges to the suspend function. The attempt lambda ignores its argument.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                RetriableApiExecutor.Companion.executeWithRetry(trace, on, call, "test", attempt -> {
                    attempts.incrementAndGet();
                    // ArrayDeque.removeFirst throws NoSuchElementException if the attempts
                    // outnumber the queued codes, which fails the test.
                    ResultCode code = codes.removeFirst();
                    // BillingResult receives the code's numeric value, and the code's name as its
                    // message.
                    return new ApiResult<>(new BillingResult(code.getCode(), code.name()),
                            code == ResultCode.OK ? "value" : null);
                }, retryOnConnect, continuation));
    }
}
