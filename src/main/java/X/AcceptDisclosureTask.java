/*
 * Turns the result of the disclosure-accept IPC call into one callback run and, when sampled, one
 * logged marker event. run picks the success or failure callback by the result's runtime type and
 * annotates the shared marker only if it is sampled. It then hands host, the chosen callback and a
 * one-element list holding the argument to EligibilityEvaluator.evaluate. describeFailure builds
 * the failure text from an error's code and sub-code, or else from the result's class name.
 */
package X;

import com.lanvedor.accountlinking.ipc.api.models.CreateAcUserAndRecordDisclosureResultSuccess;
import com.lanvedor.accountlinking.ipc.api.models.OperationResult;
import com.lanvedor.accountlinking.ipc.api.models.OperationResultError;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reports the answer to an accepted disclosure: a CreateAcUserAndRecordDisclosureResultSuccess
 * logs success and calls the success callback with the auth proof; anything else logs failure and
 * calls the failure callback with a description of the error.
 */
public final class AcceptDisclosureTask implements Runnable {
    public final EventLogger eventLogger;
    public final LinkingFlowEntryPoint entryPoint;
    public final WaffleEligibilityProvider host;
    public final ResultCallback onSuccess;
    public final ResultCallback onFailure;
    /** May be null. */
    public final OperationResult result;
    public final String waterfallTraceId;

    public AcceptDisclosureTask(EventLogger eventLogger, LinkingFlowEntryPoint entryPoint, WaffleEligibilityProvider host, ResultCallback onSuccess, ResultCallback onFailure, OperationResult result, String waterfallTraceId) {
        this.eventLogger = eventLogger;
        this.entryPoint = entryPoint;
        this.host = host;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.result = result;
        this.waterfallTraceId = waterfallTraceId;
    }

    @Override
    public void run() {
        // Both outcomes use this one marker, so the entry point and trace id added below appear on
        // success and failure events alike.
        EventMarker marker = eventLogger.createMarker("fxcal_linking_product");
        ResultCallback callback;
        Object argument;
        // instanceof is false for null, so a null result takes the failure path and is described
        // as "Unknown error: null".
        if (result instanceof CreateAcUserAndRecordDisclosureResultSuccess) {
            callback = onSuccess;
            argument = ((CreateAcUserAndRecordDisclosureResultSuccess) result).waLlinkingAuthProof;
            if (marker.isSampled()) {
                marker.addStringAnnotation("event", "wa_seamless_linking_disclosure_accept_ipc_success");
            }
        } else {
            callback = onFailure;
            argument = describeFailure(result);
            if (marker.isSampled()) {
                marker.addStringAnnotation("event", "wa_seamless_linking_disclosure_accept_ipc_failure");
                // On this branch argument always holds the String from describeFailure, so this
                // cast cannot fail.
                marker.addStringAnnotation("debug_data", (String) argument);
            }
        }
        // Checked again so the common annotations and the log call happen once, after whichever
        // branch ran; an unsampled marker is never logged.
        if (marker.isSampled()) {
            marker.addEnumAnnotation(entryPoint, "linking_flow_entry_point");
            marker.addStringAnnotation("waterfall_trace_id", waterfallTraceId);
            marker.log();
        }
        // The list passed on is a mutable ArrayList copy, not the fixed-size singleton list.
        EligibilityEvaluator.evaluate(host, new ListValueWrapper(new ArrayList<>(Collections.singletonList(argument))), callback);
    }

    private static String describeFailure(OperationResult result) {
        if (result instanceof OperationResultError) {
            OperationResultError error = (OperationResultError) result;
            // A missing sub-code prints as "null"; for example, code X without a sub-code gives
            // "Error code: X, Sub error code: null".
            return "Error code: " + error.errorCode.name() + ", Sub error code: " + (error.errorSubCode != null ? error.errorSubCode.name() : "null");
        }
        // Any other result type lands here and is named by its simple class name.
        return "Unknown error: " + (result != null ? result.getClass().getSimpleName() : "null");
    }
}
