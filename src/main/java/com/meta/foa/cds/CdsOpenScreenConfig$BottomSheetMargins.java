/*
 * Four int bottom-sheet margins, start, top, end and bottom, stored as given and parceled in that
 * order. There are no equals or hashCode overrides, so two instances compare by identity.
 */
package com.meta.foa.cds;

import X.Preconditions;
import X.ValueCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class CdsOpenScreenConfig$BottomSheetMargins implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ValueCreatorFactory(97);
    public final int marginStart;
    public final int marginTop;
    public final int marginEnd;
    public final int marginBottom;

    @Override
    public final int describeContents() {
        return 0;
    }

    public CdsOpenScreenConfig$BottomSheetMargins(int marginStart, int marginTop, int marginEnd, int marginBottom) {
        this.marginStart = marginStart;
        this.marginTop = marginTop;
        this.marginEnd = marginEnd;
        this.marginBottom = marginBottom;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Preconditions.checkNotNull(parcel, 0);
        // The order here is start, top, end, bottom; reading them back in any other order would
        // shift values between margins.
        parcel.writeInt(this.marginStart);
        parcel.writeInt(this.marginTop);
        parcel.writeInt(this.marginEnd);
        parcel.writeInt(this.marginBottom);
    }
}
