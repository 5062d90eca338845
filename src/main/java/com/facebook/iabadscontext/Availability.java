/*
 * Immutable Parcelable that pairs an availability flag with a list of condition strings. The list
 * goes through NullChecks in the constructor. equals, hashCode and toString cover both fields, and
 * writeToParcel writes the flag and then the list in a fixed order.
 */
package com.facebook.iabadscontext;

import X.AdsContextBase;
import X.NullChecks;
import X.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Availability extends AdsContextBase implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(14);
    public final List availabilityConditions;
    public final boolean isAvailable;

    public Availability(List list, boolean z) {
        super();
        NullChecks.checkNotNullParameter(list, 2);
        this.isAvailable = z;
        this.availabilityConditions = list;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Availability) {
                Availability availability = (Availability) obj;
                if (this.isAvailable != availability.isAvailable || !NullChecks.areEqual(this.availabilityConditions, availability.availabilityConditions)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the standard Boolean hash values. For example, isAvailable true with
        // an empty list (hash 1) gives 1231 * 31 + 1 = 38162.
        return (this.isAvailable ? 1231 : 1237) * 31 + this.availabilityConditions.hashCode();
    }

    public final String toString() {
        return "Availability(isAvailable=" + this.isAvailable + ", availabilityConditions=" + this.availabilityConditions + ')';
    }

    public final void writeToParcel(Parcel parcel, int i) {
        NullChecks.checkNotNullParameter(parcel, 0);
        // The flag goes in as int 1 or 0 ahead of the list. The list is written with
        // writeStringList, so its elements must be Strings.
        parcel.writeInt(this.isAvailable ? 1 : 0);
        parcel.writeStringList(this.availabilityConditions);
    }
}
