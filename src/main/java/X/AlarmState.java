package X;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the app's retry alarms are turned off (tests turn them off); they are on by default.
 */
public final class AlarmState {
    public static final AtomicBoolean alarmsDisabled = new AtomicBoolean(false);

    private AlarmState() {
    }
}
