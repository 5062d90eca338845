/*
 * Bundles two flags, a required test variant string, an optional signed offer id, an optional list
 * of experience strings and an optional nested paypalData object, and writes them to a Parcel. The
 * nested object is written through its own writeToParcel behind a presence marker, so its parcel
 * layout becomes part of this one.
 */
package com.facebook.iabadscontext;

import shared.Checks;
import shared.MultiTypeCreator;
import shared.ParcelableModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class IABBwPayPalExtension extends ParcelableModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeCreator(24);
    public final boolean acceleratePayPalLogin;
    public final boolean enableCta;
    public final List experience;
    public final PaypalData paypalData;
    public final String signedExternalOfferId;
    public final String testVariant;

    /**
     * Only testVariant is passed to Checks.requireNonNullParameter. hashCode calls
     * testVariant.hashCode() directly and would throw on null, while the other reference fields
     * hash as 0 when null.
     */
    public IABBwPayPalExtension(PaypalData paypalData, String testVariant, String signedExternalOfferId, List experience, boolean acceleratePayPalLogin, boolean enableCta) {
        Checks.requireNonNullParameter(testVariant, 3);
        this.acceleratePayPalLogin = acceleratePayPalLogin;
        this.enableCta = enableCta;
        this.testVariant = testVariant;
        this.signedExternalOfferId = signedExternalOfferId;
        this.experience = experience;
        this.paypalData = paypalData;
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
        if (!(obj instanceof IABBwPayPalExtension)) {
            return false;
        }
        IABBwPayPalExtension iABBwPayPalExtension = (IABBwPayPalExtension) obj;
        if (this.acceleratePayPalLogin != iABBwPayPalExtension.acceleratePayPalLogin || this.enableCta != iABBwPayPalExtension.enableCta || !Checks.areEqual(this.testVariant, iABBwPayPalExtension.testVariant) || !Checks.areEqual(this.signedExternalOfferId, iABBwPayPalExtension.signedExternalOfferId) || !Checks.areEqual(this.experience, iABBwPayPalExtension.experience) || !Checks.areEqual(this.paypalData, iABBwPayPalExtension.paypalData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int dataHash;
        // Fields fold in the order acceleratePayPalLogin, enableCta, testVariant,
        // signedExternalOfferId, experience, then paypalData. For example, two true flags start
        // the sum at 1231 * 31 + 1231 = 39392.
        int hashCode = (((((((((this.acceleratePayPalLogin ? 1231 : 1237) * 31) + (this.enableCta ? 1231 : 1237)) * 31) + this.testVariant.hashCode()) * 31) + (this.signedExternalOfferId == null ? 0 : this.signedExternalOfferId.hashCode())) * 31) + (this.experience == null ? 0 : this.experience.hashCode())) * 31;
        PaypalData data = this.paypalData;
        if (data == null) {
            dataHash = 0;
        } else {
            dataHash = data.hashCode();
        }
        return hashCode + dataHash;
    }

    @Override
    public String toString() {
        // paypalData is printed under the shorter label data.
        return "IABBwPayPalExtension(acceleratePayPalLogin=" + this.acceleratePayPalLogin + ", enableCta=" + this.enableCta + ", testVariant=" + this.testVariant + ", signedExternalOfferId=" + this.signedExternalOfferId + ", experience=" + this.experience + ", data=" + this.paypalData + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNonNullParameter(parcel, 0);
        parcel.writeInt(this.acceleratePayPalLogin ? 1 : 0);
        parcel.writeInt(this.enableCta ? 1 : 0);
        parcel.writeString(this.testVariant);
        parcel.writeString(this.signedExternalOfferId);
        parcel.writeStringList(this.experience);
        PaypalData data = this.paypalData;
        // A null paypalData writes 0 and returns; otherwise 1 comes before the nested fields, so
        // the reader must check this marker before reading them. This is the last field, so the
        // early return skips nothing.
        if (data == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        data.writeToParcel(parcel, flags);
    }
}
