package com.facebook.lite.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When the user unlocks the phone, the launcher badge is checked again: the unread count the
 * app keeps is sent to launchers that show badges.
 */
public class BadgePresenceReceiver extends BroadcastReceiver {
    public static final String PREF_BADGE_COUNT = "badge_count";
    public final int variant;

    public BadgePresenceReceiver(int variant) {
        this.variant = variant;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            return;
        }
        int count = internal.LitePrefs.prefs().getInt(PREF_BADGE_COUNT, 0);
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        badge.putExtra("badge_count", count);
        badge.putExtra("badge_count_package_name", context.getPackageName());
        badge.putExtra("badge_count_class_name", "com.facebook.lite.MainActivity");
        context.sendBroadcast(badge);
    }
}
