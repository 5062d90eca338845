package X;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs a screen's server-defined action ids. The session sends them to the server, which answers
 * with the next screen; until it takes them they wait in pending, in order, as {screen, action}.
 */
public final class ScreenActionDispatcher {
    public final Queue<int[]> pending = new ConcurrentLinkedQueue<>();

    public void dispatch(int screenId, short actionId) {
        pending.add(new int[] {screenId, actionId});
        AnalyticsEvent event = new AnalyticsEvent("screen_action");
        event.addInt("screen_id", screenId);
        event.addInt("action_id", actionId);
        AnalyticsEvent.log(event);
    }
}
