/*
 * Holds settings for restoring an ad's state, namely an ad id, a timer range, two string lists and
 * a minimum dwell time, as a parcelable data extension with final fields. Equality compares all
 * five fields, hashCode folds them together with the 31 multiplier, and toString lists them by
 * name. writeToParcel flattens the timer range into its two bounds instead of delegating to it,
 * then writes the lists and the int in a fixed order.
 */
package com.facebook.iabadscontext;

import common.Checks;
import common.DataExtension;
import common.ExtensionCreator;
import common.IntBounds;
import common.TimerRange;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class IABAdsStateRestorationDataExtension extends DataExtension implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ExtensionCreator(22);
    public final String adId;
    /**
     * Among the reference fields, this is the only one the constructor does not null-check.
     */
    public final TimerRange resetToFeedTimerOverrideRange;
    /**
     * Written with writeStringList, so its elements are treated as strings in the parcel.
     */
    public final List resetToFeedEligibleSurfaces;
    public final List resetToFeedOverrideTriggers;
    /**
     * A plain int that equals compares with == and hashCode adds directly as its final term.
     */
    public final int minDwellTimeToAvoidResetToFeed;

    public IABAdsStateRestorationDataExtension(String str, List list, List list2, TimerRange timerRange, int i) {
        super();
        Checks.checkParameterNotNull(str, 1);
        Checks.checkParameterNotNull(list, 3);
        Checks.checkParameterNotNull(list2, 4);
        this.adId = str;
        this.resetToFeedTimerOverrideRange = timerRange;
        this.resetToFeedEligibleSurfaces = list;
        this.resetToFeedOverrideTriggers = list2;
        this.minDwellTimeToAvoidResetToFeed = i;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof IABAdsStateRestorationDataExtension) && Checks.areEqual(this.adId, ((IABAdsStateRestorationDataExtension) obj).adId) && Checks.areEqual(this.resetToFeedTimerOverrideRange, ((IABAdsStateRestorationDataExtension) obj).resetToFeedTimerOverrideRange) && Checks.areEqual(this.resetToFeedEligibleSurfaces, ((IABAdsStateRestorationDataExtension) obj).resetToFeedEligibleSurfaces) && Checks.areEqual(this.resetToFeedOverrideTriggers, ((IABAdsStateRestorationDataExtension) obj).resetToFeedOverrideTriggers) && this.minDwellTimeToAvoidResetToFeed == ((IABAdsStateRestorationDataExtension) obj).minDwellTimeToAvoidResetToFeed;
        }
        return true;
    }

    public final int hashCode() {
        // Each field is folded in order with the 31 multiplier: for an adId hash of 1, a range
        // hash of 0, two empty lists (hash 1 each under the List contract) and a dwell time of 5,
        // the steps give 31, 962, 29823 and finally 924518.
        return (((((((this.adId.hashCode() * 31) + this.resetToFeedTimerOverrideRange.hashCode()) * 31) + this.resetToFeedEligibleSurfaces.hashCode()) * 31) + this.resetToFeedOverrideTriggers.hashCode()) * 31) + this.minDwellTimeToAvoidResetToFeed;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("IABAdsStateRestorationDataExtension(adId=");
        stringBuilder.append(this.adId);
        stringBuilder.append(", resetToFeedTimerOverrideRange=");
        stringBuilder.append(this.resetToFeedTimerOverrideRange);
        stringBuilder.append(", resetToFeedEligibleSurfaces=");
        stringBuilder.append(this.resetToFeedEligibleSurfaces);
        stringBuilder.append(", resetToFeedOverrideTriggers=");
        stringBuilder.append(this.resetToFeedOverrideTriggers);
        stringBuilder.append(", minDwellTimeToAvoidResetToFeed=");
        stringBuilder.append(this.minDwellTimeToAvoidResetToFeed);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameterNotNull(parcel, 0);
        parcel.writeString(this.adId);
        // TimerRange is read through its IntBounds type here, so only its first and last bounds
        // reach the parcel, as two consecutive ints.
        IntBounds range = this.resetToFeedTimerOverrideRange;
        parcel.writeInt(range.first);
        parcel.writeInt(range.last);
        // Both lists go after the range bounds and before the dwell time, so a reader has to
        // consume them in exactly this order.
        parcel.writeStringList(this.resetToFeedEligibleSurfaces);
        parcel.writeStringList(this.resetToFeedOverrideTriggers);
        parcel.writeInt(this.minDwellTimeToAvoidResetToFeed);
    }
}
