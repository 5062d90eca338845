package X;

import android.app.Activity;
import android.content.Intent;

/**
 * An intent that reached the main activity (A00), what kind of start it stands for (A01) and
 * where it came from (A03).
 */
public final class _0ac {
    public final Intent A00;
    public final _0ad A01;
    public final String A03;

    public _0ac(Intent intent, String source) {
        this.A00 = intent;
        this.A01 = classify(intent);
        this.A03 = source;
    }

    private static _0ad classify(Intent intent) {
        if (intent == null) {
            return _0ad.UNKNOWN_INTENT;
        }
        String action = intent.getAction();
        if (intent.getBooleanExtra("from_notification", false) || isNotificationAction(action)) {
            return _0ad.PUSH_NOTIFICATION;
        }
        if (intent.getStringExtra("shortcut_id") != null) {
            return _0ad.SHORTCUT;
        }
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            return _0ad.SHARE;
        }
        if (Intent.ACTION_VIEW.equals(action) && intent.getData() != null) {
            return _0ad.DEEP_LINK;
        }
        return _0ad.UNKNOWN_INTENT;
    }

    private static boolean isNotificationAction(String action) {
        if (action == null) {
            return false;
        }
        if ("public_discoverable_broadcast_chat_notification".equals(action)) {
            return true;
        }
        for (_1Ih kind : _1Ih.values()) {
            if (kind.toString().equalsIgnoreCase(action)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Where the activity's own intent came from: its "source" extra, "launcher" for a launcher
     * start, the package that called, or "unknown".
     */
    public static String A01(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            String source = intent.getStringExtra("source");
            if (source != null) {
                return source;
            }
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                return "launcher";
            }
        }
        String caller = activity.getCallingPackage();
        return caller != null ? caller : "unknown";
    }
}
