/*
 * Holds the settings for one bookmark target: a required element selector type and string, a
 * highlight flag, an optional pixel offset and landing zone, and an optional bookmark id and
 * source. The fields are final, so an instance is fixed once the constructor returns. equals,
 * hashCode and writeToParcel each cover the same seven fields, so a new field has to be added to
 * all three and to whatever reads the parcel back.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IABBookmarkDataExtension extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(23);
    public final String bookmarkId;
    public final String bookmarkSource;
    public final String elementSelectorString;
    public final String elementSelectorType;
    public final boolean highlightElement;
    public final String viewportLandingZone;
    public final Integer viewportLandingOffsetPx;

    /**
     * Only elementSelectorType and elementSelectorString are passed to
     * Checks.requireNonNullParameter. The other four reference fields may be null, and hashCode
     * and writeToParcel handle each of them when it is null.
     */
    public IABBookmarkDataExtension(Integer viewportLandingOffsetPx, String elementSelectorType, String elementSelectorString, String viewportLandingZone, String bookmarkId, String bookmarkSource, boolean highlightElement) {
        Checks.requireNonNullParameter(elementSelectorType, 1);
        Checks.requireNonNullParameter(elementSelectorString, 2);
        this.elementSelectorType = elementSelectorType;
        this.elementSelectorString = elementSelectorString;
        this.highlightElement = highlightElement;
        this.viewportLandingOffsetPx = viewportLandingOffsetPx;
        this.viewportLandingZone = viewportLandingZone;
        this.bookmarkId = bookmarkId;
        this.bookmarkSource = bookmarkSource;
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
        if (!(obj instanceof IABBookmarkDataExtension)) {
            return false;
        }
        IABBookmarkDataExtension iABBookmarkDataExtension = (IABBookmarkDataExtension) obj;
        // highlightElement is compared with != as a primitive; the other six fields go through
        // Checks.areEqual, in the same order that hashCode folds them.
        if (!Checks.areEqual(this.elementSelectorType, iABBookmarkDataExtension.elementSelectorType) || !Checks.areEqual(this.elementSelectorString, iABBookmarkDataExtension.elementSelectorString) || this.highlightElement != iABBookmarkDataExtension.highlightElement || !Checks.areEqual(this.viewportLandingOffsetPx, iABBookmarkDataExtension.viewportLandingOffsetPx) || !Checks.areEqual(this.viewportLandingZone, iABBookmarkDataExtension.viewportLandingZone) || !Checks.areEqual(this.bookmarkId, iABBookmarkDataExtension.bookmarkId) || !Checks.areEqual(this.bookmarkSource, iABBookmarkDataExtension.bookmarkSource)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // elementSelectorType and elementSelectorString are hashed without a null check, so
        // hashCode throws NullPointerException if either is null. Each later field is folded in by
        // multiplying by 31 and adding its hash.
        int hashCode = ((this.elementSelectorType.hashCode() * 31) + this.elementSelectorString.hashCode()) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a true flag
        // adds 1231 before the next multiply by 31.
        int highlightHash = 1231;
        if (!this.highlightElement) {
            highlightHash = 1237;
        }
        int result = (hashCode + highlightHash) * 31;
        Integer num = this.viewportLandingOffsetPx;
        int offsetHash;
        // A null offset hashes as 0, the same as an offset of 0, so those two collide here even
        // though equals still tells them apart.
        if (num == null) {
            offsetHash = 0;
        } else {
            offsetHash = num.hashCode();
        }
        result = (result + offsetHash) * 31;
        String zone = this.viewportLandingZone;
        int zoneHash;
        if (zone == null) {
            zoneHash = 0;
        } else {
            zoneHash = zone.hashCode();
        }
        result = (result + zoneHash) * 31;
        String id = this.bookmarkId;
        int idHash;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }
        result = (result + idHash) * 31;
        String source = this.bookmarkSource;
        int sourceHash = 0;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        return result + sourceHash;
    }

    @Override
    public String toString() {
        return "IABBookmarkDataExtension(elementSelectorType=" + this.elementSelectorType + ", elementSelectorString=" + this.elementSelectorString + ", highlightElement=" + this.highlightElement + ", viewportLandingOffsetPx=" + this.viewportLandingOffsetPx + ", viewportLandingZone=" + this.viewportLandingZone + ", bookmarkId=" + this.bookmarkId + ", bookmarkSource=" + this.bookmarkSource + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        // Parcel stores values without tags, so whatever reads this back must consume them in
        // exactly this order: selector type, selector string, flag, offset, zone, id, source.
        parcel.writeString(this.elementSelectorType);
        parcel.writeString(this.elementSelectorString);
        parcel.writeInt(this.highlightElement ? 1 : 0);
        // A set offset is written as a presence marker followed by its value, but a null offset is
        // written as a single 0. An offset of 5 writes 1 then 5; null skips the marker write and
        // writes only the 0 left in intValue.
        Integer num = this.viewportLandingOffsetPx;
        int intValue = 0;
        if (num != null) {
            parcel.writeInt(1);
            intValue = num;
        }
        parcel.writeInt(intValue);
        parcel.writeString(this.viewportLandingZone);
        parcel.writeString(this.bookmarkId);
        parcel.writeString(this.bookmarkSource);
    }
}
