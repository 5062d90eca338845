package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_REPORT_START. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABReportStartEvent extends IABEvent {
    public final String extraString1;
    public final String extraString2;
    public final String extraString3;

    public IABReportStartEvent(String sessionId, String extraString1, String extraString2, String extraString3,
            long eventTs, long createdAtTs) {
        super(IabEventType.IAB_REPORT_START, sessionId, eventTs, createdAtTs);
        this.extraString1 = extraString1;
        this.extraString2 = extraString2;
        this.extraString3 = extraString3;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.extraString1);
        parcel.writeString(this.extraString2);
        parcel.writeString(this.extraString3);
    }
}
