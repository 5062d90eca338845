/*
 * Exercises the gateway client's interceptors under a coroutine dispatcher that records delays
 * instead of waiting. The load-shedding interceptor sits in front of either the terminal HTTP
 * interceptor or a stub. Responses reported through onResponse set a backoff per path, which the
 * next intercept for that path waits out before calling the inner interceptor. A loopback
 * HttpServer echoes each request's method and URI and keeps its headers for checking.
 */
package com.facebook.distribgw.experimental.kotlin.client.impl.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.distribgw.experimental.kotlin.client.AuthCredentials;
import com.facebook.distribgw.experimental.kotlin.client.RequestOptions;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shared.ClientHolder;
import shared.DeviceInfo;
import shared.Interceptor;
import shared.InterceptorRequest;
import shared.TerminalResult;
import shared.Timeouts;

/** The gateway client's interceptors: load shedding over the terminal HTTP call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterceptorsTest {
    /** Runs coroutines on the thread that resumes them and notes each delay instead of waiting. */
    static final class NotedDelays extends CoroutineDispatcher implements Delay {
        /**
         * Each delay asked of this dispatcher, in call order. Tests read only the first.
         */
        final List<Long> delays = new ArrayList<>();

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            // Runs the block at once on the calling thread, so runBlocking completes without a
            // separate event loop.
            block.run();
        }

        @Override
        public void scheduleResumeAfterDelay(long millis, CancellableContinuation<? super Unit> continuation) {
            // Records the delay and resumes straight away. A 30 second backoff therefore costs no
            // real time.
            delays.add(millis);
            continuation.resumeWith(Unit.INSTANCE);
        }

        @Override
        public Object delay(long millis, Continuation<? super Unit> continuation) {
            // Delegates to the interface defaults, which route the delay to
            // scheduleResumeAfterDelay above.
            return Delay.DefaultImpls.delay(this, millis, continuation);
        }

        @Override
        public DisposableHandle invokeOnTimeout(long millis, Runnable block, CoroutineContext context) {
            return Delay.DefaultImpls.invokeOnTimeout(this, millis, block, context);
        }
    }

    private static InterceptorRequest request(String path, String overrideUrl) {
        // Credentials, a trace header and default timeouts are the same for every request. Only
        // the path and the override URL (null means the default host) vary.
        return new InterceptorRequest(path, new AuthCredentials(1, "tok", "u-1"), Runnable::run, Map.of("trace", "t1"),
                new RequestOptions(overrideUrl, null), new Timeouts());
    }

    /** Runs the request through the interceptor; the delay it waited, or -1 for none, goes to waited[0]. */
    private static Object intercept(Interceptor interceptor, InterceptorRequest request, long[] waited)
            throws InterruptedException {
        // A new dispatcher per call, so each waited[0] reflects only this request.
        NotedDelays time = new NotedDelays();
        Object result = BuildersKt.runBlocking(time, (scope, continuation) -> interceptor.intercept(request,
                continuation));
        // -1 marks a request that went through with no delay at all.
        waited[0] = time.delays.isEmpty() ? -1 : time.delays.get(0);
        return result;
    }

    @Test
    public void aRequestGoesToTheGatewayAfterItsPathsBackoffAndTheCallOrItsFailureIsTheResult() throws Exception {
        List<Headers> seen = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler echoes "METHOD URI" as the body and keeps the request headers, so a test can
        // check both the route and the headers the terminal added.
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders());
            String answer = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Port 0 lets the system pick a free port, which is read back here.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The device info gives the device id and user agent headers, and the extra map is sent
        // as-is as request headers.
        TerminalInterceptor terminal = new TerminalInterceptor(new DeviceInfo("gateway.invalid", "app1", "dev1",
                "fd1", "UA/1"), new ClientHolder(), Map.of("x-dgw-tier", "beta"));
        LoadSheddingInterceptor chain = new LoadSheddingInterceptor(terminal);
        long[] waited = new long[1];
        try {
            // The override URL replaces the host, and the path is appended, so the echo shows POST
            // /graph.
            TerminalResult result = (TerminalResult) intercept(chain, request("graph", base + "/"), waited);
            assertNull(result.getError());
            // No response has been reported for the path yet, so there is no wait.
            assertEquals(-1, waited[0]);
            assertEquals("POST /graph", new String(result.getCall().getResult().getCompleted().getBody(),
                    StandardCharsets.UTF_8));
            Headers headers = seen.get(0);
            // Each header is traced to its source: the token and the user id come from the
            // credentials, the trace header from the request's map, and the tier from the extra
            // map.
            assertEquals("OAuth tok", headers.getFirst("Authorization"));
            assertEquals("1:0", headers.getFirst("x-dgw-authtype"));
            assertEquals("u-1", headers.getFirst("x-dgw-uuid"));
            assertEquals("dev1", headers.getFirst("x-dgw-deviceid"));
            assertEquals("t1", headers.getFirst("x-dgw-app-trace"));
            assertEquals("UA/1", headers.getFirst("User-Agent"));
            assertEquals("beta", headers.getFirst("x-dgw-tier"));

            // A 429 on graph makes the next graph request wait. The wait lies in (500, 1000], the
            // first step of 1000 ms less up to 500.
            chain.onResponse("graph", 429, Map.of());
            // The base URL without a trailing slash still reaches /graph.
            result = (TerminalResult) intercept(chain, request("graph", base), waited);
            assertTrue(waited[0] > 500 && waited[0] <= 1000);
            assertEquals("POST /graph", new String(result.getCall().getResult().getCompleted().getBody(),
                    StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
        // With the server stopped, the terminal returns the connection failure in the result with
        // no call, instead of throwing.
        TerminalResult failed = (TerminalResult) intercept(terminal, request("graph", base), waited);
        assertNull(failed.getCall());
        assertTrue(failed.getError() instanceof ConnectException);
    }

    /** Answers every request at once and notes the status codes passed back. */
    static final class Answer implements Interceptor {
        /**
         * Status codes in the order onResponse received them. The final test shows the load
         * shedder passes every response through.
         */
        final List<Integer> codes = new ArrayList<>();

        @Override
        public void onResponse(String path, int statusCode, Map<String, ? extends List<String>> headers) {
            codes.add(statusCode);
        }

        @Override
        public Object intercept(InterceptorRequest request, Continuation<Object> continuation) {
            // Returns without suspending, so intercept finishes as soon as any backoff delay has
            // resumed.
            return "answered";
        }
    }

    private static void assertWait(long expected, Interceptor interceptor, String path) throws InterruptedException {
        long[] waited = new long[1];
        assertEquals("answered", intercept(interceptor, request(path, null), waited));
        // A wait passes if it lies in (expected − 500, expected], the window allowed for the
        // random amount taken off each backoff.
        assertTrue(expected + " but " + waited[0], expected == -1 ? waited[0] == -1
                : waited[0] > expected - 500 && waited[0] <= expected);
    }

    @Test
    public void theBackoffDoublesToThirtySecondsPerPathYieldsToRetryAfterAndEndsOnSuccess() throws Exception {
        Answer answer = new Answer();
        LoadSheddingInterceptor shed = new LoadSheddingInterceptor(answer);
        assertWait(-1, shed, "p");
        // Each 5xx (502 counts the same as 500) doubles the wait from 1000 ms: 1000, 2000, 4000,
        // 8000, 16000. It is then capped at 30000, so the sixth and seventh failures both wait
        // 30000.
        for (long expected : new long[] {1000, 2000, 4000, 8000, 16000, 30000, 30000}) {
            shed.onResponse("p", expected == 2000 ? 502 : 500, Map.of());
            assertWait(expected, shed, "p");
        }
        // A 404 neither raises nor clears the backoff, so the wait stays 30000.
        shed.onResponse("p", 404, Map.of());
        assertWait(30000, shed, "p");
        // Backoff is kept per path, so path q is not delayed by p's failures.
        assertWait(-1, shed, "q");
        // A 2xx clears the path's backoff completely.
        shed.onResponse("p", 204, Map.of());
        assertWait(-1, shed, "p");

        // A numeric Retry-After, given in seconds, sets the wait directly: 3 gives 3000.
        shed.onResponse("p", 430, Map.of("Retry-After", List.of("3")));
        assertWait(3000, shed, "p");
        // The header name is matched in any case, and its value is capped like the backoff: 120
        // seconds gives 30000.
        shed.onResponse("p", 429, Map.of("retry-after", List.of("120")));
        assertWait(30000, shed, "p");
        // A non-numeric value falls back to doubling. 4000 is the third step (1000, 2000, 4000),
        // matching the third failure since the 204.
        shed.onResponse("p", 429, Map.of("Retry-After", List.of("Wed, 21 Oct 2015 07:28:00 GMT")));
        assertWait(4000, shed, "p");
        assertEquals(List.of(500, 502, 500, 500, 500, 500, 500, 404, 204, 430, 429, 429), answer.codes);
    }
}
