/*
 * Holds referral, merchant, product and subtotal details for a shopping extension, plus a
 * ResultReceiver, as an immutable value. It can be compared, hashed, printed and flattened into a
 * Parcel. The order and null markers that writeToParcel emits form the layout that reconstruction
 * through CREATOR has to read back in the same sequence. Nothing is validated, so any field may be
 * null.
 */
package com.facebook.iabadscontext;

import common.BaseDataModel;
import common.IndexedParcelableCreator;
import common.RuntimeChecks;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import java.util.List;

public final class ShopsExtensionData extends BaseDataModel implements Parcelable {
    /**
     * Reading from a Parcel is delegated to the shared IndexedParcelableCreator, so whatever it
     * reads must stay in step with the write order in writeToParcel below.
     */
    public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator(36);
    public final String referralExperience;
    public final String referralPage;
    public final String referralModule;
    public final String referralComponent;
    public final String merchantId;
    /**
     * Written with writeStringList, so each element has to be a String for parceling to succeed.
     */
    public final List productIds;
    public final String surfaceSession;
    public final String overrideExternalBrowserURL;
    /**
     * Boxed so that a missing amount stays distinct from zero; writeToParcel keeps that
     * distinction with a presence flag.
     */
    public final Integer subtotalWithPromosAppliedAmount;
    public final String subtotalWithPromosAppliedCurrency;
    public final Integer subtotalWithoutPromosAppliedAmount;
    public final String subtotalWithoutPromosAppliedCurrency;
    /**
     * Parceled as a nested Parcelable and compared through its own equals, so two copies built
     * from separate receivers do not compare equal unless that equals says so.
     */
    public final ResultReceiver onDismissResultReceiver;

    /**
     * Parameter order differs from field order: receiver first, then the with-promos and
     * without-promos amounts, then nine strings in field order (str8 and str9 are the two
     * currencies), and the product list last.
     */
    public ShopsExtensionData(ResultReceiver resultReceiver, Integer num, Integer num2, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, List list) {
        super();
        this.referralExperience = str;
        this.referralPage = str2;
        this.referralModule = str3;
        this.referralComponent = str4;
        this.merchantId = str5;
        this.productIds = list;
        this.surfaceSession = str6;
        this.overrideExternalBrowserURL = str7;
        this.subtotalWithPromosAppliedAmount = num;
        this.subtotalWithPromosAppliedCurrency = str8;
        this.subtotalWithoutPromosAppliedAmount = num2;
        this.subtotalWithoutPromosAppliedCurrency = str9;
        this.onDismissResultReceiver = resultReceiver;
    }

    /**
     * Returns 0, flagging no file descriptors among the contents.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares all thirteen fields in declaration order and stops at the first mismatch; the same
     * reference returns true at once, and anything not of this final type returns false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShopsExtensionData) {
                ShopsExtensionData shopsExtensionData = (ShopsExtensionData) obj;
                if (RuntimeChecks.areEqual(this.referralExperience, shopsExtensionData.referralExperience) && RuntimeChecks.areEqual(this.referralPage, shopsExtensionData.referralPage) && RuntimeChecks.areEqual(this.referralModule, shopsExtensionData.referralModule) && RuntimeChecks.areEqual(this.referralComponent, shopsExtensionData.referralComponent) && RuntimeChecks.areEqual(this.merchantId, shopsExtensionData.merchantId) && RuntimeChecks.areEqual(this.productIds, shopsExtensionData.productIds) && RuntimeChecks.areEqual(this.surfaceSession, shopsExtensionData.surfaceSession) && RuntimeChecks.areEqual(this.overrideExternalBrowserURL, shopsExtensionData.overrideExternalBrowserURL) && RuntimeChecks.areEqual(this.subtotalWithPromosAppliedAmount, shopsExtensionData.subtotalWithPromosAppliedAmount) && RuntimeChecks.areEqual(this.subtotalWithPromosAppliedCurrency, shopsExtensionData.subtotalWithPromosAppliedCurrency) && RuntimeChecks.areEqual(this.subtotalWithoutPromosAppliedAmount, shopsExtensionData.subtotalWithoutPromosAppliedAmount) && RuntimeChecks.areEqual(this.subtotalWithoutPromosAppliedCurrency, shopsExtensionData.subtotalWithoutPromosAppliedCurrency) && RuntimeChecks.areEqual(this.onDismissResultReceiver, shopsExtensionData.onDismissResultReceiver)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the same thirteen fields as equals, in the same order, into a multiply-by-31 running
     * sum where a null field adds 0. With every field null the result is 0. The scratch variable i
     * is reused for each field, and int overflow simply wraps.
     */
    public final int hashCode() {
        int i;
        String str = this.referralExperience;
        int i2 = 0;
        // The first field seeds the accumulator already multiplied by 31, so each later step adds
        // one hash and then multiplies again.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.referralPage;
        if (str2 == null) {
            i = 0;
        } else {
            i = str2.hashCode();
        }
        int i3 = (hashCode + i) * 31;
        String str3 = this.referralModule;
        if (str3 == null) {
            i = 0;
        } else {
            i = str3.hashCode();
        }
        int i4 = (i3 + i) * 31;
        String str4 = this.referralComponent;
        if (str4 == null) {
            i = 0;
        } else {
            i = str4.hashCode();
        }
        int i5 = (i4 + i) * 31;
        String str5 = this.merchantId;
        if (str5 == null) {
            i = 0;
        } else {
            i = str5.hashCode();
        }
        int i6 = (i5 + i) * 31;
        List list = this.productIds;
        if (list == null) {
            i = 0;
        } else {
            i = list.hashCode();
        }
        int i7 = (i6 + i) * 31;
        String str6 = this.surfaceSession;
        if (str6 == null) {
            i = 0;
        } else {
            i = str6.hashCode();
        }
        int i8 = (i7 + i) * 31;
        String str7 = this.overrideExternalBrowserURL;
        if (str7 == null) {
            i = 0;
        } else {
            i = str7.hashCode();
        }
        int i9 = (i8 + i) * 31;
        Integer num = this.subtotalWithPromosAppliedAmount;
        if (num == null) {
            i = 0;
        } else {
            i = num.hashCode();
        }
        int i10 = (i9 + i) * 31;
        String str8 = this.subtotalWithPromosAppliedCurrency;
        if (str8 == null) {
            i = 0;
        } else {
            i = str8.hashCode();
        }
        int i11 = (i10 + i) * 31;
        Integer num2 = this.subtotalWithoutPromosAppliedAmount;
        if (num2 == null) {
            i = 0;
        } else {
            i = num2.hashCode();
        }
        int i12 = (i11 + i) * 31;
        String str9 = this.subtotalWithoutPromosAppliedCurrency;
        if (str9 == null) {
            i = 0;
        } else {
            i = str9.hashCode();
        }
        int i13 = (i12 + i) * 31;
        ResultReceiver resultReceiver = this.onDismissResultReceiver;
        // The last field is added without a further multiply, and i2 stays 0 when the receiver is
        // null.
        if (resultReceiver != null) {
            i2 = resultReceiver.hashCode();
        }
        return i13 + i2;
    }

    /**
     * Produces text of the form ShopsExtensionData(referralExperience=..., ...) covering every
     * field; StringBuilder prints null fields as the word null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShopsExtensionData");
        sb.append('(');
        sb.append("referralExperience=");
        sb.append(this.referralExperience);
        sb.append(", ");
        sb.append("referralPage=");
        sb.append(this.referralPage);
        sb.append(", ");
        sb.append("referralModule=");
        sb.append(this.referralModule);
        sb.append(", ");
        sb.append("referralComponent=");
        sb.append(this.referralComponent);
        sb.append(", ");
        sb.append("merchantId=");
        sb.append(this.merchantId);
        sb.append(", ");
        sb.append("productIds=");
        sb.append(this.productIds);
        sb.append(", ");
        sb.append("surfaceSession=");
        sb.append(this.surfaceSession);
        sb.append(", ");
        sb.append("overrideExternalBrowserURL=");
        sb.append(this.overrideExternalBrowserURL);
        sb.append(", ");
        sb.append("subtotalWithPromosAppliedAmount=");
        sb.append(this.subtotalWithPromosAppliedAmount);
        sb.append(", ");
        sb.append("subtotalWithPromosAppliedCurrency=");
        sb.append(this.subtotalWithPromosAppliedCurrency);
        sb.append(", ");
        sb.append("subtotalWithoutPromosAppliedAmount=");
        sb.append(this.subtotalWithoutPromosAppliedAmount);
        sb.append(", ");
        sb.append("subtotalWithoutPromosAppliedCurrency=");
        sb.append(this.subtotalWithoutPromosAppliedCurrency);
        sb.append(", ");
        sb.append("onDismissResultReceiver=");
        sb.append(this.onDismissResultReceiver);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The parcel must be non-null. The write order below is the wire layout, so adding, removing
     * or reordering a write changes what any reader must consume.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        RuntimeChecks.checkParameterNotNull(parcel, 0);
        parcel.writeString(this.referralExperience);
        parcel.writeString(this.referralPage);
        parcel.writeString(this.referralModule);
        parcel.writeString(this.referralComponent);
        parcel.writeString(this.merchantId);
        // Parcel.writeStringList records a null list with its own length marker, so no extra
        // presence flag is needed here.
        parcel.writeStringList(this.productIds);
        parcel.writeString(this.surfaceSession);
        parcel.writeString(this.overrideExternalBrowserURL);
        // A nullable Integer is written as a presence flag followed by the value. For example,
        // 1500 becomes the ints 1 and 1500, while null becomes a single 0, so a reader must check
        // the flag before reading a value.
        Number number = this.subtotalWithPromosAppliedAmount;
        if (number == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(number.intValue());
        }
        parcel.writeString(this.subtotalWithPromosAppliedCurrency);
        Number number2 = this.subtotalWithoutPromosAppliedAmount;
        if (number2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(number2.intValue());
        }
        parcel.writeString(this.subtotalWithoutPromosAppliedCurrency);
        // The flags argument is passed through to the nested receiver; writeParcelable also writes
        // the class name, or a null marker when the receiver is absent.
        parcel.writeParcelable(this.onDismissResultReceiver, i);
    }
}
