/*
 * Wraps a single required dynamic item id string; equality, hashing and the parcel form all depend
 * on that one string alone.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IABDynamicAdsExtension extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(25);
    public final String dynamicItemId;

    /**
     * dynamicItemId is passed to Checks.requireNonNullParameter. hashCode relies on it being
     * non-null because it returns dynamicItemId.hashCode() directly, so instances with the same id
     * share a hash.
     */
    public IABDynamicAdsExtension(String dynamicItemId) {
        Checks.requireNonNullParameter(dynamicItemId, 1);
        this.dynamicItemId = dynamicItemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IABDynamicAdsExtension) || !Checks.areEqual(this.dynamicItemId, ((IABDynamicAdsExtension) obj).dynamicItemId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.dynamicItemId.hashCode();
    }

    @Override
    public String toString() {
        return "IABDynamicAdsExtension(dynamicItemId=" + this.dynamicItemId + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        // The parcel form is just this one string, with no marker before it.
        parcel.writeString(this.dynamicItemId);
    }
}
