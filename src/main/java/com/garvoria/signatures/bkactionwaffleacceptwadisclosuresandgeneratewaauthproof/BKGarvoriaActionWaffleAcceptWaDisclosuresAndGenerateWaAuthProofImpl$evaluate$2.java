/*
 * Records the user's acceptance of a disclosure through an IPC operation and hands the outcome to
 * the main thread. invoke copies the captured arguments into a fresh instance through A01 and runs
 * its A00. A00 builds an event logger, resolves the entry point and logs an initiate event. It
 * then gets or creates the shared GarvoriaOperationRunner, executes a
 * CreateAcUserAndRecordDisclosureOperation and posts an AcceptDisclosureTask that carries the
 * result, the logger and both callbacks. Neither callback is called in this class; all result
 * handling sits in the posted task.
 */
package com.garvoria.signatures.bkactionwaffleacceptwadisclosuresandgeneratewaauthproof;

import X.AcceptDisclosureTask;
import X.GarvoriaOperationRunner;
import X.GarvoriaOperationRunnerCompanion;
import X.DisabledEventLogger;
import X.EventLogger;
import X.EventLoggerException;
import X.EventLoggerImpl;
import X.EventLoggerSource;
import X.EventMarker;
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

import com.lanvedor.accountlinking.ipc.api.models.CreateAcUserAndRecordDisclosureOperation;
import com.lanvedor.accountlinking.ipc.api.models.OperationResult;

import java.util.Locale;

public final class BKGarvoriaActionWaffleAcceptWaDisclosuresAndGenerateWaAuthProofImpl$evaluate$2 extends _1Bq implements _0Kt {
    public final String $accountId;
    public final String $accountToken;
    /**
     * Decimal text that A00 turns into an int with Integer.parseInt, so a null or non-numeric
     * value throws NumberFormatException after the initiate event is logged but before any IPC
     * call is made.
     */
    public final String $disclosureVersion;
    public final String $entryPoint;
    public final ResultCallback $onFailure;
    /**
     * The callbacks are only stored and forwarded to AcceptDisclosureTask together with the IPC
     * result.
     */
    public final ResultCallback $onSuccess;
    public final String $operationTag;
    public final WaffleEligibilityProvider $scope;
    public final String $waterfallTraceId;

    /**
     * Parameter order differs from field order: the two callbacks follow the scope, then the six
     * strings come as entryPoint, waterfallTraceId, accountId, disclosureVersion, accountToken,
     * operationTag.
     */
    public BKGarvoriaActionWaffleAcceptWaDisclosuresAndGenerateWaAuthProofImpl$evaluate$2(WaffleEligibilityProvider waffleEligibilityProvider, ResultCallback resultCallback, ResultCallback resultCallback2, String str, String str2, String str3, String str4, String str5, String str6, _1Bk continuation) {
        super(continuation, 2);
        this.$scope = waffleEligibilityProvider;
        this.$entryPoint = str;
        this.$waterfallTraceId = str2;
        this.$accountId = str3;
        this.$disclosureVersion = str4;
        this.$accountToken = str5;
        this.$operationTag = str6;
        this.$onSuccess = resultCallback;
        this.$onFailure = resultCallback2;
    }

    @Override
    public final Object A00(Object obj) {
        LinkingFlowEntryPoint linkingFlowEntryPoint;
        _1G0.A00(obj);
        EventLogger eventLogger;
        // If the logger cannot be built, DisabledEventLogger takes its place, so a failed logger
        // setup does not stop the disclosure operation.
        try {
            eventLogger = new EventLoggerImpl(EventLoggerSource.DEFAULT, "client_event");
        } catch (EventLoggerException unused) {
            eventLogger = DisabledEventLogger.INSTANCE;
        }
        String str = this.$entryPoint;
        // A null or unrecognised entry point falls back to IG_DEFAULT; for example "ig_default"
        // upper-cases to "IG_DEFAULT" and matches that constant directly, while an unknown name
        // makes valueOf throw and lands in the catch.
        if (str != null) {
            try {
                // Locale.ROOT keeps the upper-casing independent of the device locale, so a
                // lowercase "i" always becomes "I".
                String upperCase = str.toUpperCase(Locale.ROOT);
                linkingFlowEntryPoint = LinkingFlowEntryPoint.valueOf(upperCase);
            } catch (IllegalArgumentException unused2) {
                linkingFlowEntryPoint = LinkingFlowEntryPoint.IG_DEFAULT;
            }
        } else {
            linkingFlowEntryPoint = LinkingFlowEntryPoint.IG_DEFAULT;
        }
        EventMarker markerCreate = eventLogger.createMarker("fxcal_linking_product");
        // The annotations and log() run only when the marker is sampled; an unsampled marker skips
        // this event entirely.
        if (markerCreate.isSampled()) {
            markerCreate.addStringAnnotation("event", "wa_seamless_linking_disclosure_accept_ipc_initiate");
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
                // each creating and publishing a runner.
                garvoriaOperationRunner = GarvoriaOperationRunner.instance;
                if (garvoriaOperationRunner == null) {
                    garvoriaOperationRunner = new GarvoriaOperationRunner(0);
                    GarvoriaOperationRunner.instance = garvoriaOperationRunner;
                }
            }
        }
        CreateAcUserAndRecordDisclosureOperation.Companion companion2 = CreateAcUserAndRecordDisclosureOperation.Companion;
        // Builds the operation from accountId, the parsed version and accountToken, then wraps it
        // with this class name and the trace id and tags the IPC call with operationTag. The
        // returned value is cast to OperationResult and goes to the posted task whether it reports
        // success or error.
        OperationResult operationResult = (OperationResult) IpcExecutor.execute(new IpcOperation(GarvoriaOperationRunner.wrapOperation(garvoriaOperationRunner, new OperationRequest(new CreateAcUserAndRecordDisclosureOperation(1, this.$accountId, Integer.parseInt(this.$disclosureVersion), this.$accountToken)), "BKGarvoriaActionWaffleAcceptWaDisclosuresAndGenerateWaAuthProofImpl", this.$waterfallTraceId), this.$operationTag, 0));
        // The result is handled on the main thread; this method returns as soon as the task is
        // posted.
        MainThread.post(new AcceptDisclosureTask(eventLogger, linkingFlowEntryPoint, this.$scope, this.$onSuccess, this.$onFailure, operationResult, this.$waterfallTraceId));
        return _05E.A00;
    }

    @Override
    public final _1Bk A01(Object obj, _1Bk continuation) {
        WaffleEligibilityProvider waffleEligibilityProvider = this.$scope;
        String str = this.$entryPoint;
        String str2 = this.$waterfallTraceId;
        String str3 = this.$accountId;
        String str4 = this.$disclosureVersion;
        String str5 = this.$accountToken;
        String str6 = this.$operationTag;
        ResultCallback resultCallback = this.$onSuccess;
        ResultCallback resultCallback2 = this.$onFailure;
        return new BKGarvoriaActionWaffleAcceptWaDisclosuresAndGenerateWaAuthProofImpl$evaluate$2(waffleEligibilityProvider, resultCallback, resultCallback2, str, str2, str3, str4, str5, str6, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BKGarvoriaActionWaffleAcceptWaDisclosuresAndGenerateWaAuthProofImpl$evaluate$2) A01(obj, (_1Bk) obj2)).A00(_05E.A00);
    }
}
