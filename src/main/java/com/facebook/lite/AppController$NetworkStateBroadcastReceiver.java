/*
 * Reacts to connectivity broadcasts in two independent steps, each gated by a config flag. The
 * first runs when the one-shot preference is set and the network state is CONNECTED: it builds a
 * local notification intent, sets up or reports the channel, and clears the preference. The second
 * tracks offline periods in the last_offline_time preference. It stores the moment the device goes
 * offline, and on reconnect it logs an analytics event if the gap exceeded 18 hours, then resets
 * the stored time to -1.
 */
package com.facebook.lite;

import internal.NotificationChannels;
import internal.AnalyticsEvent;
import internal.NamedAnalyticsEvent;
import internal.NotificationChannelSetup;
import internal.ConfigProvider;
import internal.ErrorReporter;
import internal.ClientState;
import internal.EventPriority;
import internal.LitePrefs;
import internal.ConnectivityMonitor;
import internal.LiteLog;
import internal.NotificationIntents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.facebook.lite.common.AndroidDeviceUtil;

import java.util.concurrent.TimeUnit;

public class AppController$NetworkStateBroadcastReceiver extends BroadcastReceiver {
    /**
     * These three fields are static final and read once at class load, so a config change only
     * takes effect in a new process.
     */
    public static final boolean connectionBackEnabled = ConfigProvider.getBool(2616, false);
    public static final String appTitle =
            ConfigProvider.getString(2617, "Example App");
    public static final String connectionBackText = ConfigProvider.getString(2618,
            "Your internet connection is back. See what's happening on Example App.");

    public AppController$NetworkStateBroadcastReceiver() {
    }

    public AppController$NetworkStateBroadcastReceiver(int i) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // All three conditions must hold. Missing extras skip only the notification step; the
        // offline tracking below still runs.
        if (connectionBackEnabled && LitePrefs.getBoolean("notify_connection_is_back", false) && intent.getExtras() != null) {
            NetworkInfo networkInfo = (NetworkInfo) intent.getExtras().get("networkInfo");
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                LitePrefs.getString(connectionBackText);
                String string2 = LitePrefs.getString(appTitle);
                LitePrefs.pending.flush();
                Intent create = NotificationIntents.create();
                create.putExtra("fb-push-time", System.currentTimeMillis());
                create.setAction("local_notification_type_notify_connection_is_back");
                // Falls back to the app's full-name resource when no title is stored.
                if (string2 == null) {
                    string2 = context.getString(R.string.app_full_name);
                }
                // When channels are required, the notification is only logged and reported as sent
                // without a channel. Otherwise the notification service is configured.
                if (NotificationChannels.isRequired()) {
                    String str = "notification: " + "local_notification_type_notify_connection_is_back" + " sent without a channel. ";
                    LiteLog.debug("NotificationChannelsLogger", str);
                    ErrorReporter.instance.report(str, (short) 2, (short) 524);
                } else {
                    NotificationChannelSetup.configure(context.getSystemService("notification"));
                }
                // Cleared after handling, so later connections do nothing until the preference is
                // set again.
                LitePrefs.putBoolean("notify_connection_is_back", false);
            }
        }
        if (ConfigProvider.getBool(1063, false)) {
            // -1 means no offline start is recorded.
            long j = LitePrefs.getLong("last_offline_time", -1);
            ConnectivityMonitor.refresh();
            boolean isNetworkAvailable = AndroidDeviceUtil.isNetworkAvailable();
            boolean isForeground = ClientState.foreground;
            long j2 = -1;
            if (!isNetworkAvailable) {
                // Remember when the device first went offline.
                if (j == -1) {
                    j2 = System.currentTimeMillis();
                } else {
                    // Already offline with a time recorded: keep the earlier timestamp so the
                    // measured gap spans the whole outage.
                    return;
                }
            } else if (j != -1) {
                // toHours truncates. Offline recorded 20 hours ago gives 20, which is above 18, so
                // the event is logged. A gap of 18h59m gives 18 and logs nothing.
                long hours = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - j);
                if (hours > 18) {
                    AnalyticsEvent event = new NamedAnalyticsEvent("fblite_offline_network");
                    event.addLong("offline_duration_h", hours);
                    AnalyticsEvent.log(event, EventPriority.MUST_HAVE);
                }
            } else {
                // Online with nothing recorded, so there is nothing to update.
                return;
            }
            // Stores the new offline start, or -1 after a reconnect so the next outage is measured
            // from scratch.
            LitePrefs.putLong("last_offline_time", j2);
        }
    }
}
