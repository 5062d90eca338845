/*
 * Immutable Parcelable that pairs a text string with a list of DisclaimerBodyUrlRanges. Neither
 * field is checked, so either may be null, and hashCode counts a null field as 0.
 */
package com.facebook.iabadscontext;

import X.AdsContextBase;
import X.NullChecks;
import X.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class DisclaimerText extends AdsContextBase implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(17);
    public final String text;
    public final List urlRanges;

    public DisclaimerText(String str, List list) {
        this.text = str;
        this.urlRanges = list;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DisclaimerText) {
                DisclaimerText disclaimerText = (DisclaimerText) obj;
                if (!NullChecks.areEqual(this.text, disclaimerText.text) || !NullChecks.areEqual(this.urlRanges, disclaimerText.urlRanges)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.text;
        int i = (str == null ? 0 : str.hashCode()) * 31;
        List list = this.urlRanges;
        return i + (list != null ? list.hashCode() : 0);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        NullChecks.checkNotNullParameter(parcel, 0);
        parcel.writeString(this.text);
        List list = this.urlRanges;
        // The presence flag separates a null list (a lone int 0) from an empty one (int 1, then
        // size 0). After the size, each range writes its start, end and url inline, with no marker
        // per element.
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        // Every element must be a non-null DisclaimerBodyUrlRanges, or the cast or the call fails
        // partway through the write.
        for (DisclaimerBodyUrlRanges ranges : (List<DisclaimerBodyUrlRanges>) list) {
            ranges.writeToParcel(parcel, i);
        }
    }
}
