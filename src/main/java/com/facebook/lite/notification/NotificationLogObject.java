/*
 * Parcelable holder for push-notification logging fields that travels in intents.
 * PushNotificationLogBroadcastReceiver reads it from the "notification_log" extra and copies its
 * fields into a CLEAR_FROM_TRAY event. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order, or every later field is read from the wrong bytes.
 */
package com.facebook.lite.notification;

import X.IndexedParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationLogObject implements Parcelable {
    public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator(5);
    public String campaignId;
    public String data;
    public boolean highPriorityPush;
    public String name;
    public String notificationId;
    public String params;
    public String payloadJson;
    public int priority;
    public String pushId;
    public String pushNotificationId;
    public long receivedTime;
    public boolean silent;
    public long sentTime;
    public String title;

    public NotificationLogObject() {
    }

    /**
     * The argument is ignored; every field keeps its default.
     */
    public NotificationLogObject(int i) {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public NotificationLogObject(Parcel parcel) {
        this.payloadJson = parcel.readString();
        // Booleans travel as a single byte: 1 means true, and any other value means false.
        this.silent = parcel.readByte() == 1;
        this.params = parcel.readString();
        this.title = parcel.readString();
        this.receivedTime = parcel.readLong();
        this.sentTime = parcel.readLong();
        this.priority = parcel.readInt();
        this.highPriorityPush = parcel.readByte() == 1;
        this.notificationId = parcel.readString();
        this.pushId = parcel.readString();
        this.pushNotificationId = parcel.readString();
        this.name = parcel.readString();
        this.campaignId = parcel.readString();
        this.data = parcel.readString();
    }

    public final String toDataJson() {
        // Wraps data as the value of key "d" with no escaping; data "abc" gives {"d":"abc"}, and
        // null data gives {"d":"null"}.
        return "{\"d\":\"" + this.data + "\"}";
    }

    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.payloadJson);
        // Written as 1 or 0 to match the byte comparison in the Parcel constructor.
        parcel.writeByte(this.silent ? (byte) 1 : 0);
        parcel.writeString(this.params);
        parcel.writeString(this.title);
        parcel.writeLong(this.receivedTime);
        parcel.writeLong(this.sentTime);
        parcel.writeInt(this.priority);
        parcel.writeByte(this.highPriorityPush ? (byte) 1 : 0);
        parcel.writeString(this.notificationId);
        parcel.writeString(this.pushId);
        parcel.writeString(this.pushNotificationId);
        parcel.writeString(this.name);
        parcel.writeString(this.campaignId);
        parcel.writeString(this.data);
    }
}
