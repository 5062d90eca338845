/*
 * Bottom-sheet top span given as a whole number of dp, stored in one int. That int is the equality
 * key, the hash and the only value written to the parcel.
 */
package com.meta.foa.cds;

import X.Preconditions;
import X.ValueCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class CdsBottomSheetTopSpan$Dp extends CdsBottomSheetTopSpan {
    public static final Parcelable.Creator CREATOR = new ValueCreatorFactory(95);
    public final int dp;

    public CdsBottomSheetTopSpan$Dp(int i) {
        this.dp = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Dp(dp=" + this.dp + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof CdsBottomSheetTopSpan$Dp) && this.dp == ((CdsBottomSheetTopSpan$Dp) other).dp;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the value itself; for example, 24 dp hashes to 24.
        return this.dp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Preconditions.checkNotNull(parcel, 0);
        parcel.writeInt(this.dp);
    }
}
