/*
 * Singleton dimming behaviour, built once in the static block and shared through DEFAULT. Any two
 * instances are equal because equals checks only the type, the hash is a fixed constant, and
 * parceling writes a single int 1. CREATOR comes from DefaultCreatorFactory(14).
 */
package com.meta.foa.cds;

import X.DefaultCreatorFactory;
import X.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

public final class CdsBottomSheetDimmingBehaviour$Default extends CdsBottomSheetDimmingBehaviour {
    public static final CdsBottomSheetDimmingBehaviour$Default DEFAULT;

    public static final Parcelable.Creator CREATOR = new DefaultCreatorFactory(14);

    public CdsBottomSheetDimmingBehaviour$Default() {
        // This method is empty
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Default";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CdsBottomSheetDimmingBehaviour$Default);
    }

    @Override
    public final int hashCode() {
        return -1522220413;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Preconditions.checkNotNull(parcel, 0);
        // Only a marker int is written, because the class has no state to carry.
        parcel.writeInt(1);
    }

    public CdsBottomSheetDimmingBehaviour$Default(int i) {
    }

    static {
        CdsBottomSheetDimmingBehaviour$Default instance = new CdsBottomSheetDimmingBehaviour$Default(0);
        DEFAULT = instance;
    }
}
