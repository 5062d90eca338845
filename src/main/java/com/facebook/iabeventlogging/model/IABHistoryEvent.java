package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_HISTORY. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back. An absent optional value is written as -1.
 */
public final class IABHistoryEvent extends IABEvent {
    public final Long optionalLong1;
    public final Long optionalLong2;
    public final Long optionalLong3;
    public final String[] urls;
    public final boolean extraFlag;

    public IABHistoryEvent(Long optionalLong1, Long optionalLong2, Long optionalLong3, String sessionId,
            String[] urls, long eventTs, long createdAtTs, boolean extraFlag) {
        super(IabEventType.IAB_HISTORY, sessionId, eventTs, createdAtTs);
        this.optionalLong1 = optionalLong1;
        this.optionalLong2 = optionalLong2;
        this.optionalLong3 = optionalLong3;
        this.urls = urls;
        this.extraFlag = extraFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeStringArray(this.urls);
        parcel.writeLong(this.optionalLong1 == null ? -1L : this.optionalLong1);
        parcel.writeLong(this.optionalLong2 == null ? -1L : this.optionalLong2);
        parcel.writeLong(this.optionalLong3 == null ? -1L : this.optionalLong3);
        parcel.writeInt(this.extraFlag ? 1 : 0);
    }
}
