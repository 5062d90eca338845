package com.facebook.rti.mqtt.protocol.messages;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic of an MQTT subscribe message: its name and the quality of service asked for it.
 */
public final class SubscribeTopic implements Parcelable {
    public final String topicName;
    public final int qualityOfService;

    public SubscribeTopic(Parcel parcel) {
        this.topicName = parcel.readString();
        this.qualityOfService = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(topicName);
        parcel.writeInt(qualityOfService);
    }
}
