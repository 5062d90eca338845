/*
 * Wraps one checkout experience type as a parcelable data extension whose equality, hash and
 * parcel form all come from that single value, while CREATOR hands restoration to a shared
 * ExtensionCreator built with an integer argument.
 */
package com.facebook.iabadscontext;

import common.Checks;
import common.DataExtension;
import common.ExtensionCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class IABAdsMetaCheckoutDataExtension extends DataExtension implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ExtensionCreator(20);
    public final MetaCheckoutExperienceType experienceType;

    public IABAdsMetaCheckoutDataExtension(MetaCheckoutExperienceType metaCheckoutExperienceType) {
        super();
        Checks.checkParameterNotNull(metaCheckoutExperienceType, 1);
        this.experienceType = metaCheckoutExperienceType;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares by reference identity rather than equals(), so two extensions match only
            // when they hold the very same experience-type object.
            return (obj instanceof IABAdsMetaCheckoutDataExtension) && this.experienceType == ((IABAdsMetaCheckoutDataExtension) obj).experienceType;
        }
        return true;
    }

    public final int hashCode() {
        return this.experienceType.hashCode();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameterNotNull(parcel, 0);
        // Nothing but the experience type is flattened, by delegating to its own writeToParcel
        // with the same flags.
        this.experienceType.writeToParcel(parcel, i);
    }
}
