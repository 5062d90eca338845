package X;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A query waiting for its result: canceller cancels it; callback receives the result, and is null
 * once the query has been cancelled.
 */
public final class PendingQuery {
    public final Function1<PendingQuery, Unit> canceller;
    public volatile Object callback;

    public PendingQuery(Function1<PendingQuery, Unit> canceller, Object callback) {
        this.canceller = canceller;
        this.callback = callback;
    }
}
