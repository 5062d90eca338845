/*
 * Describes a promo block: an optional advertiser name, a list of promo codes, an autofill flag
 * and an optional footer subtype. All of it is written into a Parcel, with each code writing its
 * own fields. The codes are written back to back with no per-element marker, so the reader relies
 * on the leading count alone.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

public final class IgPromoAdsExtension extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(29);
    public final String advertiserName;
    public final String footerSubtype;
    public final boolean isAutofillEnabled;
    public final List promoCodes;

    /**
     * No argument is checked. advertiserName and footerSubtype may be null, but promoCodes must
     * not be, because hashCode and writeToParcel dereference it.
     */
    public IgPromoAdsExtension(String advertiserName, String footerSubtype, List promoCodes, boolean isAutofillEnabled) {
        this.advertiserName = advertiserName;
        this.promoCodes = promoCodes;
        this.isAutofillEnabled = isAutofillEnabled;
        this.footerSubtype = footerSubtype;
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
        if (!(obj instanceof IgPromoAdsExtension)) {
            return false;
        }
        IgPromoAdsExtension igPromoAdsExtension = (IgPromoAdsExtension) obj;
        if (!Checks.areEqual(this.advertiserName, igPromoAdsExtension.advertiserName) || !Checks.areEqual(this.promoCodes, igPromoAdsExtension.promoCodes) || this.isAutofillEnabled != igPromoAdsExtension.isAutofillEnabled || !Checks.areEqual(this.footerSubtype, igPromoAdsExtension.footerSubtype)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int nameHash;
        String name = this.advertiserName;
        int footerHash = 0;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        // The name hash is scaled by 31 and the list hash added, then the flag joins as 1231 for
        // true or 1237 for false. With a null name, an empty list (hash 1) and the flag off, this
        // gives 1 * 31 + 1237 = 1268 before the footer step.
        int hashCode = ((this.promoCodes.hashCode() + (nameHash * 31)) * 31) + (this.isAutofillEnabled ? 1231 : 1237);
        String footer = this.footerSubtype;
        if (footer != null) {
            footerHash = footer.hashCode();
        }
        return footerHash + (hashCode * 31);
    }

    @Override
    public String toString() {
        return "IgPromoAdsExtension(advertiserName=" + this.advertiserName + ", promoCodes=" + this.promoCodes + ", isAutofillEnabled=" + this.isAutofillEnabled + ", footerSubtype=" + this.footerSubtype + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        parcel.writeString(this.advertiserName);
        List list = this.promoCodes;
        // The count comes before the codes. Each element is cast to IgPromoAdsPromoCode and
        // written directly, so a null element throws NullPointerException and an element of
        // another type throws ClassCastException.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((IgPromoAdsPromoCode) it.next()).writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.isAutofillEnabled ? 1 : 0);
        parcel.writeString(this.footerSubtype);
    }
}
