package X;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the queries sent and not yet answered; pending is guarded by lock.
 */
public final class QueryDispatcher {
    public final Object lock = new Object();
    public final List<PendingQuery> pending = new ArrayList<>();
}
