package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_LAUNCH. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABLaunchEvent extends IABEvent {
    public final String extraString1;
    public final String extraString2;
    public final long extraLong1;
    public final long extraLong2;

    public IABLaunchEvent(String sessionId, String extraString1, String extraString2, long eventTs,
            long createdAtTs, long extraLong1, long extraLong2) {
        super(IabEventType.IAB_LAUNCH, sessionId, eventTs, createdAtTs);
        this.extraString1 = extraString1;
        this.extraString2 = extraString2;
        this.extraLong1 = extraLong1;
        this.extraLong2 = extraLong2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.extraString1);
        parcel.writeLong(this.extraLong1);
        parcel.writeString(this.extraString2);
        parcel.writeLong(this.extraLong2);
    }
}
