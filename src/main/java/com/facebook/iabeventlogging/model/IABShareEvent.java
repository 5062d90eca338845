package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_SHARE. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABShareEvent extends IABEvent {
    public final String extraString1;
    public final String extraString2;

    public IABShareEvent(String sessionId, String extraString1, String extraString2, long eventTs,
            long createdAtTs) {
        super(IabEventType.IAB_SHARE, sessionId, eventTs, createdAtTs);
        this.extraString1 = extraString1;
        this.extraString2 = extraString2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.extraString1);
        parcel.writeString(this.extraString2);
    }
}
