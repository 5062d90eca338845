/*
 * Parcelable carrier for a byte array, an int code and a boolean flag, written by writeToParcel
 * and read back by the Parcel constructor in the same field order.
 */
package com.facebook.lite;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.redex.PCreatorCreatorShape0S0000000_I0;

public final class ScreenChangeDataParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PCreatorCreatorShape0S0000000_I0(16);
    public final int code;
    public final byte[] data;
    public final boolean enabled;

    @Override
    public final int describeContents() {
        return 0;
    }

    public ScreenChangeDataParcelable(byte[] bytes, int i, boolean z) {
        this.data = bytes;
        this.enabled = z;
        this.code = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        byte[] bytes = this.data;
        // The layout is length, bytes, flag byte, code; the Parcel constructor reads in exactly
        // this order, so the two must change together.
        parcel.writeInt(bytes.length);
        parcel.writeByteArray(bytes);
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.code);
    }

    public ScreenChangeDataParcelable(Parcel parcel) {
        // The array is sized from the written length first because readByteArray fills a buffer
        // that must match that length.
        this.data = new byte[parcel.readInt()];
        parcel.readByteArray(this.data);
        boolean z = true;
        // Any nonzero byte reads back as true.
        if (parcel.readByte() == 0) {
            z = false;
        }
        this.enabled = z;
        this.code = parcel.readInt();
    }
}
