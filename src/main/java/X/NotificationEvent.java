package X;

import org.json.JSONObject;

/**
 * A notification the app received from its push channel, as the dispatcher takes it.
 */
public abstract class NotificationEvent {
    /** The logging parameters that came with the notification; empty when none did. */
    public abstract JSONObject getParams();
}
