/*
 * Works out the badge count to show from a badge type and count, saves both inputs to preferences,
 * and sends the launcher broadcast. It then clears the updater's pendingTask slot.
 */
package X;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Sets the app icon's badge: the count is stored and sent to the launcher in its badge broadcast.
 * reason says what asked for the update, for the log.
 */
public final class BadgeUpdateTask implements Runnable {
    public static final String BADGE_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    private final Context context;
    private final BadgeUpdater updater;
    private final Integer badgeType;
    private final int count;
    private final int reason;

    public BadgeUpdateTask(Context context, BadgeUpdater updater, Integer badgeType, int count, int reason) {
        // The application context is kept when there is one, so the task holds no activity while
        // it waits; otherwise the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.updater = updater;
        this.badgeType = badgeType;
        this.count = count;
        this.reason = reason;
    }

    @Override
    public void run() {
        // A NONE type always shows 0, and a negative count is raised to 0: count -3 with MESSAGES
        // shows 0, count 5 with NONE shows 0, count 5 with ALL shows 5.
        int shown = BadgeTypes.NONE.equals(badgeType) ? 0 : Math.max(count, 0);
        // The raw count is stored, not the shown one, so -3 is saved as -3.
        LitePrefs.putInt("previous_app_badge_count", count);
        LitePrefs.putInt("previous_app_badge_type", badgeType);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent badge = new Intent(BADGE_ACTION);
        badge.putExtra("badge_count", shown);
        badge.putExtra("badge_count_package_name", context.getPackageName());
        // The class name extra is added only when the package has a launch activity with a
        // component.
        if (launch != null && launch.getComponent() != null) {
            badge.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        }
        context.sendBroadcast(badge);
        Log.d("BadgeUpdateTask", "badge " + shown + " (type " + badgeType + ", reason " + reason + ")");
        // The slot is released only after the broadcast is sent; if an earlier step throws, it
        // stays set.
        updater.pendingTask = null;
    }
}
