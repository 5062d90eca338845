/*
 * Builds the notifications for a live call and for a missed call. A live call's channel,
 * importance, text, button label and priority all follow from one ringing flag: the call is
 * incoming and not yet connected. Both kinds of notification are filled into a NotificationBuilder
 * and turned into a Notification by NotificationCompiler. The constructor's strings are kept as
 * they are passed and are read on every build.
 */
package com.facebook.lite.rtc.impl.notification;

import X.CallDelegate;
import X.IncomingCallInfo;
import X.LitePrefs;
import X.MissedCallInfo;
import X.NotificationAction;
import X.NotificationBuilder;
import X.NotificationChannelHelper;
import X.NotificationCompiler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.facebook.lite.R;
import com.facebook.lite.nativeRtc.receiver.NotificationActionReceiver;

/**
 * The native calls' notifications, made by RtcService by name. A call shows the peer's name on
 * the in-calls channel while it rings and on the out-calls channel otherwise; tapping it opens the
 * call's intent, and its button ends the call through NotificationActionReceiver (code 2). A
 * missed call shows the caller's name and picture on the app's channel.
 */
public final class RtcNotificationFactory implements CallDelegate {
    /**
     * FLAG_UPDATE_CURRENT swaps the extras of an existing matching PendingIntent in place. Android
     * 12 and later require a mutability flag.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private final Context context;
    private final String inCallsChannelId;
    private final String outCallsChannelId;
    private final String channelId;
    private final String channelName;
    private final String ongoingText;

    public RtcNotificationFactory(Context context, String inCallsChannelId, String outCallsChannelId, String channelId,
            String channelName, String ongoingText) {
        this.context = context;
        this.inCallsChannelId = inCallsChannelId;
        this.outCallsChannelId = outCallsChannelId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.ongoingText = ongoingText;
    }

    @Override
    public Notification buildCallNotification(IncomingCallInfo info) {
        // Example: an incoming, unconnected call rings, so it gets the in-calls channel, high
        // importance, "Incoming call", a full-screen intent, "Decline" and max priority. An
        // outgoing call, or an incoming one once connected, gets the out-calls channel, low
        // importance, ongoingText and "End call".
        boolean ringing = info.incoming && !info.connected;
        // The builder is given the id this call returns.
        String callChannelId = NotificationChannelHelper.create(ringing ? inCallsChannelId : outCallsChannelId,
                channelName, null, ringing ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW);
        NotificationBuilder builder = new NotificationBuilder(context, callChannelId);
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(info.peerName);
        builder.contentText = ringing ? LitePrefs.localize("Incoming call") : ongoingText;
        builder.notification.icon = info.videoCall ? R.drawable.voip_video_titlebar_button_white_icon
                : R.drawable.voip_titlebar_button_white_icon;
        // -1 means no start time is known, so the notification keeps its default when.
        if (info.startTime != -1L) {
            builder.notification.when = info.startTime;
        }
        if (info.notificationIntent != null) {
            // Request code 0 is shared by all call notifications, so a newer call intent replaces
            // the older one's extras.
            builder.contentIntent = PendingIntent.getActivity(context, 0, info.notificationIntent, FLAGS);
            if (ringing) {
                builder.fullScreenIntent = builder.contentIntent;
            }
        }
        Intent end = new Intent("com.facebook.lite.rtc.NotificationAction")
                .setClass(context, NotificationActionReceiver.class).putExtra("code", 2);
        // Request code 2 matches the "code" extra, so this broadcast's PendingIntent does not
        // collide with the content one.
        builder.actions.add(new NotificationAction(R.drawable.ic_end_call_action,
                LitePrefs.localize(ringing ? "Decline" : "End call"), PendingIntent.getBroadcast(context, 2, end, FLAGS)));
        builder.priority = ringing ? Notification.PRIORITY_MAX : Notification.PRIORITY_DEFAULT;
        // Ongoing keeps the call notification from being swiped away. onlyAlertOnce keeps rebuilds
        // of the same notification from sounding again.
        builder.ongoing = true;
        builder.onlyAlertOnce = true;
        return new NotificationCompiler(builder).build();
    }

    @Override
    public Notification buildMissedCallNotification(MissedCallInfo info, String contactName) {
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(contactName);
        builder.contentText = LitePrefs.localize("Missed call");
        builder.notification.icon = R.drawable.voip_titlebar_button_white_icon;
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage can return null; the notification is then shown without a tap
        // action.
        if (open != null) {
            // The request code comes from the call id's hash, so missed calls with different
            // hashes keep separate PendingIntents instead of overwriting one another.
            builder.contentIntent = PendingIntent.getActivity(context, info.callId.hashCode(), open, FLAGS);
        }
        Notification notification = new NotificationCompiler(builder).build();
        // The compiled notification is reopened only to add the caller's picture. Without a
        // picture it is returned as built.
        return info.picture == null ? notification
                : Notification.Builder.recoverBuilder(context, notification).setLargeIcon(info.picture).build();
    }
}
