/*
 * Immutable Parcelable that holds a start and an end int plus an optional URL string;
 * DisclaimerText keeps a list of these. The constructor checks nothing. equals and hashCode use
 * all three fields, and writeToParcel writes start, end and then url.
 */
package com.facebook.iabadscontext;

import X.AdsContextBase;
import X.NullChecks;
import X.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class DisclaimerBodyUrlRanges extends AdsContextBase implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(16);
    public final int end;
    public final int start;
    public final String url;

    /**
     * No relation between start and end is enforced here, and url may be null.
     */
    public DisclaimerBodyUrlRanges(int start, int end, String str) {
        this.start = start;
        this.end = end;
        this.url = str;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DisclaimerBodyUrlRanges) {
                DisclaimerBodyUrlRanges disclaimerBodyUrlRanges = (DisclaimerBodyUrlRanges) obj;
                if (this.start != disclaimerBodyUrlRanges.start || this.end != disclaimerBodyUrlRanges.end || !NullChecks.areEqual(this.url, disclaimerBodyUrlRanges.url)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: start 2, end 5 and a null url give (2 * 31 + 5) * 31 + 0 = 2077.
        int i = ((this.start * 31) + this.end) * 31;
        String str = this.url;
        return i + (str == null ? 0 : str.hashCode());
    }

    public final void writeToParcel(Parcel parcel, int i) {
        NullChecks.checkNotNullParameter(parcel, 0);
        parcel.writeInt(this.start);
        parcel.writeInt(this.end);
        parcel.writeString(this.url);
    }
}
