package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_OPEN_SECURE_INFO_POPUP. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABOpenSecureInfoPopupEvent extends IABEvent {
    public final boolean extraFlag;

    public IABOpenSecureInfoPopupEvent(String sessionId, long eventTs, long createdAtTs, boolean extraFlag) {
        super(IabEventType.IAB_OPEN_SECURE_INFO_POPUP, sessionId, eventTs, createdAtTs);
        this.extraFlag = extraFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte(this.extraFlag ? (byte) 1 : (byte) 0);
    }
}
