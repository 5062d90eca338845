/*
 * Fetches a data bundle over IPC, classifies the result and hands the outcome to the main thread.
 * invoke copies the captured arguments into a fresh instance through A01 and runs its A00. A00
 * builds an event logger, resolves the entry point and logs an initiate event. It then gets or
 * creates the shared GarvoriaOperationRunner and executes the caller-supplied request. Only a
 * GetEncryptedProfileInfoOperationResultSuccess leads to a success event and a FetchSuccessTask.
 * Any other outcome is turned into a debug string, logged as a failure event and posted as a
 * FetchFailureTask. The callbacks are only forwarded, so their calls happen in the posted tasks on
 * the main thread.
 */
package com.garvoria.signatures.bkactionwafflefetchwadatabundlev2;

import X.GarvoriaOperationRunner;
import X.GarvoriaOperationRunnerCompanion;
import X.DisabledEventLogger;
import X.EventLogger;
import X.EventLoggerException;
import X.EventLoggerImpl;
import X.EventLoggerSource;
import X.EventMarker;
import X.FetchFailureTask;
import X.FetchSuccessTask;
import X.IpcExecutor;
import X.IpcOperation;
import X.LinkingFlowEntryPoint;
import X.MainThread;
import X.OperationRequest;
import X.ResultCallback;
import X.WaffleEligibilityProvider;
import X._05E;
import X._0Kt;
import X._1Bk;
import X._1Bq;
import X._1G0;

import com.lanvedor.accountlinking.ipc.api.models.ErrorSubCode;
import com.lanvedor.accountlinking.ipc.api.models.GetEncryptedProfileInfoOperationResultSuccess;
import com.lanvedor.accountlinking.ipc.api.models.OperationResult;
import com.lanvedor.accountlinking.ipc.api.models.OperationResultError;

import java.util.Locale;

public final class BKGarvoriaActionWaffleFetchWaDataBundleV2Impl$evaluate$2 extends _1Bq implements _0Kt {
    public final String $entryPoint;
    public final ResultCallback $onFailure;
    public final ResultCallback $onSuccess;
    public final String $operationTag;
    /**
     * A prebuilt request passed unchanged to the runner; this class never builds or inspects the
     * operation itself.
     */
    public final OperationRequest $request;
    public final WaffleEligibilityProvider $scope;
    public final String $waterfallTraceId;

    /**
     * Parameter order differs from field order: the callbacks come before the request, and the
     * three strings follow as entryPoint, waterfallTraceId, operationTag.
     */
    public BKGarvoriaActionWaffleFetchWaDataBundleV2Impl$evaluate$2(WaffleEligibilityProvider waffleEligibilityProvider, ResultCallback resultCallback, ResultCallback resultCallback2, OperationRequest operationRequest, String str, String str2, String str3, _1Bk continuation) {
        super(continuation, 2);
        this.$scope = waffleEligibilityProvider;
        this.$entryPoint = str;
        this.$waterfallTraceId = str2;
        this.$request = operationRequest;
        this.$operationTag = str3;
        this.$onSuccess = resultCallback;
        this.$onFailure = resultCallback2;
    }

    @Override
    public final Object A00(Object obj) {
        Runnable runnable;
        LinkingFlowEntryPoint linkingFlowEntryPoint;
        _1G0.A00(obj);
        EventLogger eventLogger;
        // If the logger cannot be built, DisabledEventLogger stands in so the fetch still runs.
        try {
            eventLogger = new EventLoggerImpl(EventLoggerSource.DEFAULT, "client_event");
        } catch (EventLoggerException unused) {
            eventLogger = DisabledEventLogger.INSTANCE;
        }
        String str = this.$entryPoint;
        // A null or unrecognised entry point falls back to IG_DEFAULT; "ig_default" upper-cases
        // under Locale.ROOT to "IG_DEFAULT" and matches directly, while an unknown name makes
        // valueOf throw and lands in the catch.
        if (str != null) {
            try {
                String upperCase = str.toUpperCase(Locale.ROOT);
                linkingFlowEntryPoint = LinkingFlowEntryPoint.valueOf(upperCase);
            } catch (IllegalArgumentException unused2) {
                linkingFlowEntryPoint = LinkingFlowEntryPoint.IG_DEFAULT;
            }
        } else {
            linkingFlowEntryPoint = LinkingFlowEntryPoint.IG_DEFAULT;
        }
        EventMarker markerCreate = eventLogger.createMarker("fxcal_linking_product");
        // Annotations and log() run only for a sampled marker; the same check guards the success
        // and failure events below.
        if (markerCreate.isSampled()) {
            markerCreate.addStringAnnotation("event", "wa_seamless_linking_data_fetch_ipc_initiate");
            markerCreate.addEnumAnnotation(linkingFlowEntryPoint, "linking_flow_entry_point");
            markerCreate.addStringAnnotation("waterfall_trace_id", this.$waterfallTraceId);
            markerCreate.log();
        }
        // Lazily creates the shared runner (double-checked locking)
        GarvoriaOperationRunnerCompanion companion = GarvoriaOperationRunner.Companion;
        GarvoriaOperationRunner garvoriaOperationRunner = GarvoriaOperationRunner.instance;
        if (garvoriaOperationRunner == null) {
            synchronized (companion) {
                // Re-reading instance inside the lock keeps two threads that both saw null from
                // each creating a runner.
                garvoriaOperationRunner = GarvoriaOperationRunner.instance;
                if (garvoriaOperationRunner == null) {
                    garvoriaOperationRunner = new GarvoriaOperationRunner(0);
                    GarvoriaOperationRunner.instance = garvoriaOperationRunner;
                }
            }
        }
        OperationRequest operationRequest = this.$request;
        // The runner wraps the request with a class-name label and the trace id, and the IPC call
        // is tagged with operationTag; execute returns the result directly for the type checks
        // below.
        OperationResult objExecute = IpcExecutor.execute(new IpcOperation(GarvoriaOperationRunner.wrapOperation(garvoriaOperationRunner, operationRequest, "BKBloksActionWaffleFetchWaDataBundleV2Impl", this.$waterfallTraceId), this.$operationTag, 1));
        // Success requires the exact success subtype; an OperationResultError, any other
        // OperationResult subtype and null all take the failure branch.
        if (!(objExecute instanceof GetEncryptedProfileInfoOperationResultSuccess)) {
            String strValueOf;
            if (objExecute instanceof OperationResultError) {
                ErrorSubCode errorSubCode = ((OperationResultError) objExecute).errorSubCode;
                // For an error whose code constant is named X and whose subcode is null, this
                // yields "Error code: X, Sub error code: null"; name() gives each enum constant's
                // declared name.
                strValueOf = "Error code: " + ((OperationResultError) objExecute).errorCode.name() + ", Sub error code: " + (errorSubCode != null ? errorSubCode.name() : "null");
            } else {
                // A null result yields "Unknown error: null"; any other type yields "Unknown
                // error: " followed by its simple class name.
                strValueOf = "Unknown error: " + (objExecute != null ? objExecute.getClass().getSimpleName() : "null");
            }
            EventMarker markerCreate2 = eventLogger.createMarker("fxcal_linking_product");
            if (markerCreate2.isSampled()) {
                markerCreate2.addStringAnnotation("event", "wa_seamless_linking_data_fetch_ipc_failure");
                markerCreate2.addEnumAnnotation(linkingFlowEntryPoint, "linking_flow_entry_point");
                markerCreate2.addStringAnnotation("waterfall_trace_id", this.$waterfallTraceId);
                // The same text goes to the failure task, so the logged debug_data matches what
                // the failure callback receives.
                markerCreate2.addStringAnnotation("debug_data", strValueOf);
                markerCreate2.log();
            }
            // The failure task gets only the message text, not the result object.
            runnable = new FetchFailureTask(this.$scope, this.$onFailure, strValueOf);
        } else {
            EventMarker markerCreate3 = eventLogger.createMarker("fxcal_linking_product");
            if (markerCreate3.isSampled()) {
                markerCreate3.addStringAnnotation("event", "wa_seamless_linking_data_fetch_ipc_success");
                markerCreate3.addEnumAnnotation(linkingFlowEntryPoint, "linking_flow_entry_point");
                markerCreate3.addStringAnnotation("waterfall_trace_id", this.$waterfallTraceId);
                markerCreate3.log();
            }
            // The success task gets the raw result, which the instanceof check above has already
            // confirmed is the success subtype.
            runnable = new FetchSuccessTask(this.$scope, this.$onSuccess, objExecute);
        }
        // Each run posts exactly one of the two tasks; the IPC call itself ran on whichever thread
        // executed this method.
        MainThread.post(runnable);
        return _05E.A00;
    }

    @Override
    public final _1Bk A01(Object obj, _1Bk continuation) {
        WaffleEligibilityProvider waffleEligibilityProvider = this.$scope;
        String str = this.$entryPoint;
        String str2 = this.$waterfallTraceId;
        OperationRequest operationRequest = this.$request;
        String str3 = this.$operationTag;
        ResultCallback resultCallback = this.$onSuccess;
        ResultCallback resultCallback2 = this.$onFailure;
        return new BKGarvoriaActionWaffleFetchWaDataBundleV2Impl$evaluate$2(waffleEligibilityProvider, resultCallback, resultCallback2, operationRequest, str, str2, str3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BKGarvoriaActionWaffleFetchWaDataBundleV2Impl$evaluate$2) A01(obj, (_1Bk) obj2)).A00(_05E.A00);
    }
}
