/*
 * Carries an IAB_LANDING_PAGE_INTERACTIVE event: two strings, two ints and a flag after the common
 * header, written by writeToParcel in that order.
 */
package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_LANDING_PAGE_INTERACTIVE. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABLandingPageInteractiveEvent extends IABEvent {
    public final String extraString1;
    public final String extraString2;
    public final int extraInt1;
    public final int extraInt2;
    public final boolean extraFlag;

    /**
     * The two timestamps follow the ints and precede extraFlag, unlike the write order, so
     * arguments go by this parameter position, not by the Parcel layout.
     */
    public IABLandingPageInteractiveEvent(String sessionId, String extraString1, String extraString2, int extraInt1,
            int extraInt2, long eventTs, long createdAtTs, boolean extraFlag) {
        super(IabEventType.IAB_LANDING_PAGE_INTERACTIVE, sessionId, eventTs, createdAtTs);
        this.extraString1 = extraString1;
        this.extraString2 = extraString2;
        this.extraInt1 = extraInt1;
        this.extraInt2 = extraInt2;
        this.extraFlag = extraFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.extraString1);
        parcel.writeString(this.extraString2);
        parcel.writeInt(this.extraInt1);
        parcel.writeInt(this.extraInt2);
        // The flag is one byte, 1 for true and 0 for false, not an int, so it must be read back as
        // a byte.
        parcel.writeByte(this.extraFlag ? (byte) 1 : (byte) 0);
    }
}
