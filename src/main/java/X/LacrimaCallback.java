package X;

import java.util.Map;

/**
 * Adds the app's state to a crash report: kind 1 the logged-in user, kind 2 whether the app was
 * in the foreground.
 */
public final class LacrimaCallback {
    public final int kind;

    public LacrimaCallback(int kind) {
        this.kind = kind;
    }

    public void addTo(Map<String, String> report) {
        if (kind == 1) {
            String userId = AppState.INSTANCE.session.getUserId();
            report.put("user_id", userId != null ? userId : "0");
        } else if (kind == 2) {
            report.put("app_foreground", Boolean.toString(AppStateFlags.isForeground.get()));
        }
    }
}
