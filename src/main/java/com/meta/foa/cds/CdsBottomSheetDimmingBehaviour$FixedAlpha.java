/*
 * Dimming behaviour holding one float alpha, which is 0.5 when created with no argument. Parceling
 * writes just that float, and equals, hashCode and toString all work from it.
 */
package com.meta.foa.cds;

import X.Preconditions;
import X.ValueCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class CdsBottomSheetDimmingBehaviour$FixedAlpha extends CdsBottomSheetDimmingBehaviour {
    public static final Parcelable.Creator CREATOR = new ValueCreatorFactory(94);
    public final float alpha;

    public CdsBottomSheetDimmingBehaviour$FixedAlpha() {
        this(0.5F);
    }

    public CdsBottomSheetDimmingBehaviour$FixedAlpha(float f) {
        this.alpha = f;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FixedAlpha(alpha=" + this.alpha + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches floatToIntBits in hashCode, so equal objects always hash alike.
            return (other instanceof CdsBottomSheetDimmingBehaviour$FixedAlpha) && Float.compare(this.alpha, ((CdsBottomSheetDimmingBehaviour$FixedAlpha) other).alpha) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.alpha);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Preconditions.checkNotNull(parcel, 0);
        parcel.writeFloat(this.alpha);
    }
}
