/*
 * Carries an IAB_WEBVIEW_END event: seven strings, a list, four ints, eleven longs and seven flags
 * beyond the common header, all fixed in the constructor. writeToParcel appends them after the
 * header; its first part matches the layout IABFirstPauseEvent writes, field for field, and the
 * rest follows in an order of its own.
 */
package com.facebook.iabeventlogging.model;

import X.IabEventType;

import android.os.Parcel;

import java.util.List;

/**
 * Event of kind IAB_WEBVIEW_END. Its fields follow the common header in the Parcel, in the order
 * the creator reads them back.
 */
public final class IABWebviewEndEvent extends IABEvent {
    public final String extraString1;
    public final String extraString2;
    public final String extraString3;
    public final String extraString4;
    public final String extraString5;
    public final String extraString6;
    public final String extraString7;
    /**
     * Raw List whose elements go through Parcel.writeList, so each must be a type Parcel can
     * marshal or the write fails.
     */
    public final List extraList;
    public final int extraInt1;
    public final int extraInt2;
    public final int extraInt3;
    public final int extraInt4;
    public final long extraLong1;
    public final long extraLong2;
    public final long extraLong3;
    public final long extraLong4;
    public final long extraLong5;
    public final long extraLong6;
    public final long extraLong7;
    public final long extraLong8;
    public final long extraLong9;
    public final long extraLong10;
    public final long extraLong11;
    public final boolean extraFlag1;
    public final boolean extraFlag2;
    public final boolean extraFlag3;
    public final boolean extraFlag4;
    public final boolean extraFlag5;
    public final boolean extraFlag6;
    public final boolean extraFlag7;

    /**
     * Thirty-three positional parameters; eventTs and createdAtTs sit between extraInt4 and
     * extraLong1, so a shifted long or boolean argument still compiles and lands in the wrong
     * field.
     */
    public IABWebviewEndEvent(String sessionId, String extraString1, String extraString2, String extraString3,
            String extraString4, String extraString5, String extraString6, String extraString7, List extraList,
            int extraInt1, int extraInt2, int extraInt3, int extraInt4, long eventTs, long createdAtTs,
            long extraLong1, long extraLong2, long extraLong3, long extraLong4, long extraLong5, long extraLong6,
            long extraLong7, long extraLong8, long extraLong9, long extraLong10, long extraLong11,
            boolean extraFlag1, boolean extraFlag2, boolean extraFlag3, boolean extraFlag4, boolean extraFlag5,
            boolean extraFlag6, boolean extraFlag7) {
        super(IabEventType.IAB_WEBVIEW_END, sessionId, eventTs, createdAtTs);
        this.extraString1 = extraString1;
        this.extraString2 = extraString2;
        this.extraString3 = extraString3;
        this.extraString4 = extraString4;
        this.extraString5 = extraString5;
        this.extraString6 = extraString6;
        this.extraString7 = extraString7;
        this.extraList = extraList;
        this.extraInt1 = extraInt1;
        this.extraInt2 = extraInt2;
        this.extraInt3 = extraInt3;
        this.extraInt4 = extraInt4;
        this.extraLong1 = extraLong1;
        this.extraLong2 = extraLong2;
        this.extraLong3 = extraLong3;
        this.extraLong4 = extraLong4;
        this.extraLong5 = extraLong5;
        this.extraLong6 = extraLong6;
        this.extraLong7 = extraLong7;
        this.extraLong8 = extraLong8;
        this.extraLong9 = extraLong9;
        this.extraLong10 = extraLong10;
        this.extraLong11 = extraLong11;
        this.extraFlag1 = extraFlag1;
        this.extraFlag2 = extraFlag2;
        this.extraFlag3 = extraFlag3;
        this.extraFlag4 = extraFlag4;
        this.extraFlag5 = extraFlag5;
        this.extraFlag6 = extraFlag6;
        this.extraFlag7 = extraFlag7;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Up to flag two this is the same sequence IABFirstPauseEvent writes: longs one to seven,
        // the list, strings one to three, ints one to four, flag one, string four, flag two.
        parcel.writeLong(this.extraLong1);
        parcel.writeLong(this.extraLong2);
        parcel.writeLong(this.extraLong3);
        parcel.writeLong(this.extraLong4);
        parcel.writeLong(this.extraLong5);
        parcel.writeLong(this.extraLong6);
        parcel.writeLong(this.extraLong7);
        parcel.writeList(this.extraList);
        parcel.writeString(this.extraString1);
        parcel.writeString(this.extraString2);
        parcel.writeString(this.extraString3);
        parcel.writeInt(this.extraInt1);
        parcel.writeInt(this.extraInt2);
        parcel.writeInt(this.extraInt3);
        parcel.writeInt(this.extraInt4);
        // Every flag is one byte, 1 for true and 0 for false.
        parcel.writeByte(this.extraFlag1 ? (byte) 1 : (byte) 0);
        parcel.writeString(this.extraString4);
        parcel.writeByte(this.extraFlag2 ? (byte) 1 : (byte) 0);
        // The second half interleaves types: long eight, flag three, strings five and six, longs
        // nine and ten, flags four to seven, long eleven, then string seven last.
        parcel.writeLong(this.extraLong8);
        parcel.writeByte(this.extraFlag3 ? (byte) 1 : (byte) 0);
        parcel.writeString(this.extraString5);
        parcel.writeString(this.extraString6);
        parcel.writeLong(this.extraLong9);
        parcel.writeLong(this.extraLong10);
        parcel.writeByte(this.extraFlag4 ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.extraFlag5 ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.extraFlag6 ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.extraFlag7 ? (byte) 1 : (byte) 0);
        // extraLong11 and extraString7 close the record; a field written anywhere but after them
        // moves every later value, so the reading side must change in step.
        parcel.writeLong(this.extraLong11);
        parcel.writeString(this.extraString7);
    }
}
