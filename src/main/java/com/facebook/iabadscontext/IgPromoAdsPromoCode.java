/*
 * Holds a required autofill text and an optional offer id for one promo code, and writes them to a
 * Parcel as those two strings in that order.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IgPromoAdsPromoCode extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(30);
    public final String offerId;
    public final String promoCodeAutofillText;

    /**
     * Only promoCodeAutofillText is passed to Checks.requireNonNullParameter. offerId may be null;
     * it then hashes as 0 and is written as a null string.
     */
    public IgPromoAdsPromoCode(String promoCodeAutofillText, String offerId) {
        Checks.requireNonNullParameter(promoCodeAutofillText, 1);
        this.promoCodeAutofillText = promoCodeAutofillText;
        this.offerId = offerId;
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
        boolean z = obj instanceof IgPromoAdsPromoCode;
        if (!z || !Checks.areEqual(this.promoCodeAutofillText, ((IgPromoAdsPromoCode) obj).promoCodeAutofillText) || !Checks.areEqual(this.offerId, ((IgPromoAdsPromoCode) obj).offerId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        // The text hash is scaled by 31 and the offer hash added. Text "x" (hash 120) with a null
        // offer id gives 120 * 31 + 0 = 3720.
        int hashCode2 = this.promoCodeAutofillText.hashCode() * 31;
        String offer = this.offerId;
        if (offer == null) {
            hashCode = 0;
        } else {
            hashCode = offer.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override
    public String toString() {
        return "IgPromoAdsPromoCode(promoCodeAutofillText=" + this.promoCodeAutofillText + ", offerId=" + this.offerId + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        // The write order matches the constructor's parameter order: text first, then offer id.
        parcel.writeString(this.promoCodeAutofillText);
        parcel.writeString(this.offerId);
    }
}
