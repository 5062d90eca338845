/*
 * Bottom-sheet top span given as a float percent of the screen. The float is the only value
 * written to the parcel. Equality uses Float.compare and the hash comes from its raw bits, so the
 * two stay consistent.
 */
package com.meta.foa.cds;

import X.Preconditions;
import X.ValueCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class CdsBottomSheetTopSpan$ScreenPercent extends CdsBottomSheetTopSpan {
    public static final Parcelable.Creator CREATOR = new ValueCreatorFactory(96);
    public final float percent;

    /**
     * Any float is accepted, with no range check on the percent.
     */
    public CdsBottomSheetTopSpan$ScreenPercent(float f) {
        this.percent = f;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ScreenPercent(percent=" + this.percent + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof CdsBottomSheetTopSpan$ScreenPercent) && Float.compare(this.percent, ((CdsBottomSheetTopSpan$ScreenPercent) other).percent) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.percent);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Preconditions.checkNotNull(parcel, 0);
        parcel.writeFloat(this.percent);
    }
}
