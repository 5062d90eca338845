package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_LANDING_PAGE_VIEW_ENDED. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABLandingPageViewEndedEvent extends IABEvent {
    public final String extraString1;

    public IABLandingPageViewEndedEvent(String sessionId, String extraString1, long eventTs, long createdAtTs) {
        super(IabEventType.IAB_LANDING_PAGE_VIEW_ENDED, sessionId, eventTs, createdAtTs);
        this.extraString1 = extraString1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.extraString1);
    }
}
