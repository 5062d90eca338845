package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_REFRESH. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABRefreshEvent extends IABEvent {
    public final String extraString1;

    public IABRefreshEvent(String sessionId, String extraString1, long eventTs, long createdAtTs) {
        super(IabEventType.IAB_REFRESH, sessionId, eventTs, createdAtTs);
        this.extraString1 = extraString1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.extraString1);
    }
}
