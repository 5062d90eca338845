package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_OPEN_MENU. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABOpenMenuEvent extends IABEvent {
    public IABOpenMenuEvent(String sessionId, long eventTs, long createdAtTs) {
        super(IabEventType.IAB_OPEN_MENU, sessionId, eventTs, createdAtTs);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }
}
