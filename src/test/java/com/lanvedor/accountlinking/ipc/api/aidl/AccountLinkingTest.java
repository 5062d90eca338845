/*
 * Sends a linked operation through GarvoriaOperationRunner, the AIDL proxy and
 * WaAccountsCenterService, and checks the error result of each failure path. Ping is a minimal
 * LinkedOperation whose companion serializer lets the JSON layer encode and decode it as a
 * singleton. serviceBinder creates the service and registers its binder with the shadow
 * application so later bindings of serviceIntent receive it. run sends Ping off the main thread
 * and, when asked, idles the main looper so the binding can be delivered. Results are decoded with
 * OperationResultJson.JSON through the polymorphic OperationResult serializer.
 */
package com.lanvedor.accountlinking.ipc.api.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import X.GarvoriaOperationRunner;
import X.OperationJson;
import X.OperationResultJson;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.lanvedor.accountlinking.ipc.api.models.CreateAcUserAndRecordDisclosureResultSuccess;
import com.lanvedor.accountlinking.ipc.api.models.ErrorSubCode;
import com.lanvedor.accountlinking.ipc.api.models.LinkedOperation;
import com.lanvedor.accountlinking.ipc.api.models.Operation;
import com.lanvedor.accountlinking.ipc.api.models.OperationResult;
import com.lanvedor.accountlinking.ipc.api.models.OperationResultError;
import com.lanvedor.accountlinking.ipc.api.models.ResponseCode;

import java.util.concurrent.CompletableFuture;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Account-linking operations sent through the AIDL proxy to the accounts-center service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountLinkingTest {

    /** A linked operation of the test's own: none of the concrete Kotlin ones is in the build. */
    public static final class Ping extends LinkedOperation {
        public static final Ping INSTANCE = new Ping();
        public static final PingCompanion Companion = new PingCompanion();

        @Override
        public int getVersion() {
            return 1;
        }

        @Override
        public long getOperationTimeoutMs() {
            return 1000L;
        }
    }

    public static final class PingCompanion {
        public KSerializer<Ping> serializer() {
            // ObjectSerializer writes the singleton under its class name and decodes to INSTANCE
            // itself, which is why decoding serialize()'s output gives the same object.
            return new ObjectSerializer<>(Ping.class.getName(), Ping.INSTANCE);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent serviceIntent = new Intent().setComponent(new ComponentName(app, WaAccountsCenterService.class));

    private static OperationResultError decodeError(String resultJson) {
        // The cast means a decoded success result would throw ClassCastException here, so callers
        // only pass error JSON.
        return (OperationResultError) OperationResultJson.JSON.decodeFromString(OperationResult.Companion.serializer(), resultJson);
    }

    /** The service's binder, which binding the service's intent hands out from now on. */
    private IBinder serviceBinder() {
        // onBind's binder is registered for serviceIntent's component, so any later bindService
        // with that intent connects to this binder.
        IBinder binder = Robolectric.buildService(WaAccountsCenterService.class, serviceIntent).create().get().onBind(serviceIntent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent, serviceIntent.getComponent(), binder);
        return binder;
    }

    /** Runs the operation as the app does, off the main thread, while the main looper delivers the binding. */
    private OperationResultError run(boolean idleMain) {
        // supplyAsync runs the send on the common pool, off the main thread. Checked exceptions
        // from send are wrapped because the Supplier cannot throw them.
        CompletableFuture<OperationResult> result = CompletableFuture.supplyAsync(() -> {
            try {
                return new GarvoriaOperationRunner(0).send(Ping.INSTANCE, "test", "trace");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The test thread spins until the send finishes, idling the main looper on each turn when
        // idleMain is set so the binding callback can run. Thread.yield gives the worker a turn.
        while (!result.isDone()) {
            if (idleMain) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.yield();
        }
        // join rethrows a failure wrapped in CompletionException, and the cast expects each path
        // here to end in an error result.
        return (OperationResultError) result.join();
    }

    @Test
    public void linkedOperationTravelsThroughTheProxyToTheService() {
        String json = Ping.INSTANCE.serialize();
        // Ping serialized and decoded through the Operation serializer comes back as the same
        // INSTANCE.
        assertSame(Ping.INSTANCE, OperationJson.JSON.decodeFromString(Operation.Companion.serializer(), json));
        serviceBinder();
        // With the binding delivered, the call reaches the service and returns ERROR with
        // NO_LINKED_ACCOUNT.
        OperationResultError result = run(true);
        assertEquals(ResponseCode.ERROR, result.getResponseCode());
        assertEquals(ErrorSubCode.NO_LINKED_ACCOUNT, result.errorSubCode);
    }

    @Test
    public void unreachableServiceAndUnreadablePayloadsGiveErrorResults() throws Exception {
        WaAccountsCenterServiceInterface$Stub$Proxy proxy = WaAccountsCenterServiceInterface$Stub.asInterface(serviceBinder());
        // The connection never comes while the main looper stands still.
        assertEquals(ResponseCode.TIMEOUT, run(false).errorCode);
        // Marking the component unbindable makes the bind fail, which gives SERVICE_UNAVAILABLE
        // rather than TIMEOUT.
        shadowOf(app).declareComponentUnbindable(serviceIntent.getComponent());
        assertEquals(ResponseCode.SERVICE_UNAVAILABLE, run(false).errorCode);

        // Not JSON, no type, a type that is no Operation, an unknown type.
        for (String payload : new String[] {"not json", "{}", "{\"type\":\"java.lang.String\"}", "{\"type\":\"no.Such\"}"}) {
            // The proxy is called directly with raw strings, bypassing the runner, so the
            // service's own payload parsing is what is checked.
            OperationResultError result = decodeError(proxy.executeOperation(payload));
            assertEquals(payload, ResponseCode.ERROR, result.errorCode);
            assertEquals(payload, ErrorSubCode.BAD_PAYLOAD, result.errorSubCode);
        }

        String error = "{\"type\":\"" + OperationResultError.class.getName() + "\"";
        // An error result without errorSubCode decodes with a null subcode, while one without
        // responseCode is refused, so responseCode is required.
        assertNull(decodeError(error + ",\"responseCode\":\"TIMEOUT\"}").errorSubCode);
        assertThrows(IllegalArgumentException.class, () -> decodeError(error + "}"));
        // A success type with only responseCode is refused, so it needs fields that an error
        // result does not.
        String proofless = "{\"type\":\"" + CreateAcUserAndRecordDisclosureResultSuccess.class.getName() + "\",\"responseCode\":\"SUCCESS\"}";
        assertThrows(IllegalArgumentException.class,
                () -> OperationResultJson.JSON.decodeFromString(OperationResult.Companion.serializer(), proofless));
    }
}
