package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_LANDING_PAGE_STARTED. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABLandingPageStartedEvent extends IABEvent {
    public final String extraString1;
    public final boolean extraFlag;

    public IABLandingPageStartedEvent(String sessionId, String extraString1, long eventTs, long createdAtTs,
            boolean extraFlag) {
        super(IabEventType.IAB_LANDING_PAGE_STARTED, sessionId, eventTs, createdAtTs);
        this.extraString1 = extraString1;
        this.extraFlag = extraFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.extraString1);
        parcel.writeByte(this.extraFlag ? (byte) 1 : (byte) 0);
    }
}
