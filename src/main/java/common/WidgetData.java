package common;

import X.SystemTrayNotification;
import X.TrayNotifications;

import android.content.Context;

import com.google.common.collect.ImmutableList;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * What the notifications widget shows: the app's notifications now in its tray record, newest
 * first. items is null and lastFetchTime 0 until the first fetch.
 */
public final class WidgetData {
    public static final int MAX_ITEMS = 5;
    private static final WidgetData INSTANCE = new WidgetData();

    public volatile long lastFetchTime;
    public volatile ImmutableList<WidgetItem> items;

    private WidgetData() {
    }

    public static WidgetData getInstance() {
        return INSTANCE;
    }

    /** Reads the items again from the tray record. */
    public synchronized void fetch(Context context) {
        List<WidgetItem> fetched = new ArrayList<>();
        for (String record : TrayNotifications.stored(context).values()) {
            try {
                JSONObject json = new JSONObject(record);
                SystemTrayNotification notification = SystemTrayNotification.parse(json.getString("payload"));
                fetched.add(new WidgetItem(notification.getTitle(), notification.getMessage(),
                        json.optLong("posted_time"), notification.getParams().toString()));
            } catch (JSONException e) {
                // A record that can't be read is left out.
            }
        }
        fetched.sort(Comparator.comparingLong((WidgetItem item) -> item.time).reversed());
        items = ImmutableList.copyOf(fetched.subList(0, Math.min(MAX_ITEMS, fetched.size())));
        lastFetchTime = System.currentTimeMillis();
    }
}
