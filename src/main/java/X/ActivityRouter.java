package X;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links outside the app: web links in the browser, others in whatever handles them.
 */
public final class ActivityRouter {
    private ActivityRouter() {
    }

    /**
     * Opens the URI in a new task. The referrer and the request id go along as extras; loggedOut
     * says why the app did not open it itself.
     */
    public static boolean openUri(Context context, Uri uri, Uri referrer, String requestId, boolean loggedOut,
            boolean newTask, boolean excludeApp) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        String scheme = uri.getScheme();
        if (excludeApp && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            // Only browsers may take it, so the link does not come back to this app.
            intent.setSelector(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER));
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (referrer != null) {
            intent.putExtra(Intent.EXTRA_REFERRER, referrer);
        }
        intent.putExtra("request_id", requestId);
        intent.putExtra("logged_out", loggedOut);
        return ActivityLauncher.launch(context, intent);
    }
}
