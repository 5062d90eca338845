/*
 * Holds a required key string and a required value string; equality, hashing and the parcel form
 * cover both, key first.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IabAdCreativeOptimizationConfigByType extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(28);
    public final String configKey;
    public final String configValue;

    /**
     * Both strings are passed to Checks.requireNonNullParameter, and hashCode relies on both being
     * non-null because it calls hashCode on each without a check.
     */
    public IabAdCreativeOptimizationConfigByType(String configKey, String configValue) {
        Checks.requireNonNullParameter(configKey, 1);
        Checks.requireNonNullParameter(configValue, 2);
        this.configKey = configKey;
        this.configValue = configValue;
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
        boolean z = obj instanceof IabAdCreativeOptimizationConfigByType;
        if (!z || !Checks.areEqual(this.configKey, ((IabAdCreativeOptimizationConfigByType) obj).configKey) || !Checks.areEqual(this.configValue, ((IabAdCreativeOptimizationConfigByType) obj).configValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The key is weighted by 31 before the value is added, so order matters. Key "a" with
        // value "b" gives 97 * 31 + 98 = 3105, while swapping them gives 98 * 31 + 97 = 3135.
        return (this.configKey.hashCode() * 31) + this.configValue.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        parcel.writeString(this.configKey);
        parcel.writeString(this.configValue);
    }
}
