package X;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.lanvedor.accountlinking.ipc.api.aidl.WaAccountsCenterServiceInterface$Stub;
import com.lanvedor.accountlinking.ipc.api.models.Operation;
import com.lanvedor.accountlinking.ipc.api.models.OperationResult;
import com.lanvedor.accountlinking.ipc.api.models.OperationResultError;
import com.lanvedor.accountlinking.ipc.api.models.ResponseCode;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.DeserializationStrategy;

/**
 * Sends account-linking operations to the linked app's accounts-center service over a binder and
 * reads back its results. The service is bound for each call and released after it; the wait for
 * it is bounded by the operation's timeout.
 */
public final class GarvoriaOperationRunner {
    public static final GarvoriaOperationRunnerCompanion Companion = new GarvoriaOperationRunnerCompanion();
    /** The shared runner; callers create it under Companion's lock. */
    public static volatile GarvoriaOperationRunner instance;
    /** The linked app's service. Its stand-in runs in this app, so it is bound in this package. */
    public static final String SERVICE_CLASS = "com.lanvedor.accountlinking.ipc.api.aidl.WaAccountsCenterService";
    private static final String TAG = "GarvoriaOperationRunner";

    /** Callers pass 0; the value is not used. */
    public GarvoriaOperationRunner(int unused) {
    }

    /** The call that sends request's operation, logged with the caller's name and trace id. */
    public static Callable<OperationResult> wrapOperation(GarvoriaOperationRunner runner, OperationRequest request, String callerName, String traceId) {
        return () -> runner.send(request.operation, callerName, traceId);
    }

    /** Blocks until the answer comes; must not run on the main thread. */
    public OperationResult send(Operation operation, String callerName, String traceId) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calls to the linked app must not run on the main thread");
        }
        Context context = AppContextProvider.getContext();
        BlockingQueue<IBinder> connected = new ArrayBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                connected.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(), SERVICE_CLASS));
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return new OperationResultError(ResponseCode.SERVICE_UNAVAILABLE, null);
            }
            IBinder service = connected.poll(operation.getOperationTimeoutMs(), TimeUnit.MILLISECONDS);
            if (service == null) {
                return new OperationResultError(ResponseCode.TIMEOUT, null);
            }
            Log.i(TAG, callerName + " sends " + operation.getClass().getSimpleName() + ", trace " + traceId);
            String answer = WaAccountsCenterServiceInterface$Stub.asInterface(service).executeOperation(operation.serialize());
            return (OperationResult) OperationResultJson.JSON.decodeFromString((DeserializationStrategy) OperationResult.Companion.serializer(), answer);
        } finally {
            // Also needed when bindService returned false.
            context.unbindService(connection);
        }
    }
}
