/*
 * Carries an IAB_BONDI_INTERACTION event: three strings, four ints and four longs on top of the
 * common event header, all fixed at construction and written after that header by writeToParcel.
 */
package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

/**
 * Event of kind IAB_BONDI_INTERACTION. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABBondiInteractionEvent extends IABEvent {
    public final String extraString1;
    public final String extraString2;
    public final String extraString3;
    public final int extraInt1;
    public final int extraInt2;
    public final int extraInt3;
    public final int extraInt4;
    public final long extraLong1;
    public final long extraLong2;
    public final long extraLong3;
    public final long extraLong4;

    /**
     * All eleven extra values and the two timestamps are positional; eventTs and createdAtTs sit
     * between extraInt4 and extraLong1, so swapping any two longs or any two ints still compiles
     * and silently puts values in the wrong fields.
     */
    public IABBondiInteractionEvent(String sessionId, String extraString1, String extraString2, String extraString3,
            int extraInt1, int extraInt2, int extraInt3, int extraInt4, long eventTs, long createdAtTs,
            long extraLong1, long extraLong2, long extraLong3, long extraLong4) {
        super(IabEventType.IAB_BONDI_INTERACTION, sessionId, eventTs, createdAtTs);
        this.extraString1 = extraString1;
        this.extraString2 = extraString2;
        this.extraString3 = extraString3;
        this.extraInt1 = extraInt1;
        this.extraInt2 = extraInt2;
        this.extraInt3 = extraInt3;
        this.extraInt4 = extraInt4;
        this.extraLong1 = extraLong1;
        this.extraLong2 = extraLong2;
        this.extraLong3 = extraLong3;
        this.extraLong4 = extraLong4;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.extraString1);
        parcel.writeString(this.extraString2);
        parcel.writeString(this.extraString3);
        // Longs and ints go out interleaved as pairs, from extraLong1 then extraInt1 up to
        // extraLong4 then extraInt4, not in constructor order; reading them back in any other
        // order yields shifted, wrong values.
        parcel.writeLong(this.extraLong1);
        parcel.writeInt(this.extraInt1);
        parcel.writeLong(this.extraLong2);
        parcel.writeInt(this.extraInt2);
        parcel.writeLong(this.extraLong3);
        parcel.writeInt(this.extraInt3);
        parcel.writeLong(this.extraLong4);
        parcel.writeInt(this.extraInt4);
    }
}
