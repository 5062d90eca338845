/*
 * Runnable that forwards a failure message to the failure callback by way of EligibilityEvaluator,
 * wrapping the message as a one-element list.
 */
package X;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Calls the failure callback, through the screen host, with the failure text.
 */
public final class FetchFailureTask implements Runnable {
    public final WaffleEligibilityProvider host;
    public final ResultCallback onFailure;
    public final String message;

    public FetchFailureTask(WaffleEligibilityProvider host, ResultCallback onFailure, String message) {
        this.host = host;
        this.onFailure = onFailure;
        this.message = message;
    }

    @Override
    public void run() {
        // The message goes into a new mutable one-element ArrayList rather than being passed as
        // the immutable singleton list itself.
        EligibilityEvaluator.evaluate(host, new ListValueWrapper(new ArrayList<>(Collections.singletonList(message))), onFailure);
    }
}
