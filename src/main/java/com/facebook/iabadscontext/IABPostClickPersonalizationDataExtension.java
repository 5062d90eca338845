/*
 * Carries a list of IabAdCreativeOptimizationConfigByType entries and writes it to a Parcel as a
 * count followed by each entry's own parcel form. Equality and hashing go entirely through the
 * list.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

public final class IABPostClickPersonalizationDataExtension extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(26);
    public final List creativeOptimizationConfigs;

    /**
     * The list is stored as given with no null check, yet hashCode and writeToParcel both
     * dereference it, so a null list makes them throw NullPointerException.
     */
    public IABPostClickPersonalizationDataExtension(List creativeOptimizationConfigs) {
        this.creativeOptimizationConfigs = creativeOptimizationConfigs;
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
        if (!(obj instanceof IABPostClickPersonalizationDataExtension) || !Checks.areEqual(this.creativeOptimizationConfigs, ((IABPostClickPersonalizationDataExtension) obj).creativeOptimizationConfigs)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.creativeOptimizationConfigs.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        List list = this.creativeOptimizationConfigs;
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // The cast throws ClassCastException for any other element type. For the list [config,
            // null] the parcel gets 2, then 1, the config's two strings, then 0.
            IabAdCreativeOptimizationConfigByType config = (IabAdCreativeOptimizationConfigByType) it.next();
            // Each element is preceded by a presence marker
            if (config == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                config.writeToParcel(parcel, flags);
            }
        }
    }
}
