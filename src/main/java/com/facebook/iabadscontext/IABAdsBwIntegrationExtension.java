/*
 * Carries one integration's settings as a Parcelable value: two Integer type codes, a loading page
 * URL, an OAuth integration id, an API key and access token with an expiry in seconds, a product
 * URL, a page name, an external id and a product id map. The constructor stores its arguments with
 * no checks. equals compares all eleven fields. hashCode and toString render the type codes
 * through BwITypeUtil and PartnerTypeUtil. writeToParcel writes those codes as names, puts a
 * presence flag before each nullable number, and writes the map as counted string pairs.
 */
package com.facebook.iabadscontext;

import X.AdsContextBase;
import X.BwITypeUtil;
import X.NullChecks;
import X.ParcelableCreator;
import X.PartnerTypeUtil;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class IABAdsBwIntegrationExtension extends AdsContextBase implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(18);
    public final String accessToken;
    public final Integer accessTokenExpiryDateInSecs;
    public final String apiKey;
    public final String bauProductUrl;
    public final Integer bwIType;
    public final String externalId;
    public final String loadingPageUrl;
    public final Long oauthIntegrationId;
    public final String pageName;
    public final Integer partnerType;
    public final Map productIdsMap;

    /**
     * Arguments are not in field order. The three Integers are bwIType, partnerType and
     * accessTokenExpiryDateInSecs, and the Long is oauthIntegrationId. The six Strings are
     * loadingPageUrl, apiKey, accessToken, bauProductUrl, pageName and externalId, in that order.
     */
    public IABAdsBwIntegrationExtension(Integer num, Integer num2, Integer num3, Long l, String str, String str2, String str3, String str4, String str5, String str6, Map map) {
        this.bwIType = num;
        this.partnerType = num2;
        this.loadingPageUrl = str;
        this.oauthIntegrationId = l;
        this.apiKey = str2;
        this.accessToken = str3;
        this.accessTokenExpiryDateInSecs = num3;
        this.bauProductUrl = str4;
        this.pageName = str5;
        this.externalId = str6;
        this.productIdsMap = map;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IABAdsBwIntegrationExtension) {
                IABAdsBwIntegrationExtension iABAdsBwIntegrationExtension = (IABAdsBwIntegrationExtension) obj;
                if (!NullChecks.areEqual(this.bwIType, iABAdsBwIntegrationExtension.bwIType) || !NullChecks.areEqual(this.partnerType, iABAdsBwIntegrationExtension.partnerType) || !NullChecks.areEqual(this.loadingPageUrl, iABAdsBwIntegrationExtension.loadingPageUrl) || !NullChecks.areEqual(this.oauthIntegrationId, iABAdsBwIntegrationExtension.oauthIntegrationId) || !NullChecks.areEqual(this.apiKey, iABAdsBwIntegrationExtension.apiKey) || !NullChecks.areEqual(this.accessToken, iABAdsBwIntegrationExtension.accessToken) || !NullChecks.areEqual(this.accessTokenExpiryDateInSecs, iABAdsBwIntegrationExtension.accessTokenExpiryDateInSecs) || !NullChecks.areEqual(this.bauProductUrl, iABAdsBwIntegrationExtension.bauProductUrl) || !NullChecks.areEqual(this.pageName, iABAdsBwIntegrationExtension.pageName) || !NullChecks.areEqual(this.externalId, iABAdsBwIntegrationExtension.externalId) || !NullChecks.areEqual(this.productIdsMap, iABAdsBwIntegrationExtension.productIdsMap)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each type code adds the hash of its name plus its own int value. intValue() is called on
        // bwIType and partnerType, and productIdsMap.hashCode() is called at the end, so those
        // three fields must be non-null for hashCode to return.
        int hashCode = (BwITypeUtil.getName(this.bwIType).hashCode() + this.bwIType.intValue()) * 31;
        hashCode = (hashCode + (PartnerTypeUtil.getName(this.partnerType).hashCode() + this.partnerType.intValue())) * 31;
        String str = this.loadingPageUrl;
        // i takes externalId's hash and stays 0 when externalId is null, the same way every other
        // nullable field counts here.
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.oauthIntegrationId;
        int hashCode3 = l == null ? 0 : l.hashCode();
        String str2 = this.apiKey;
        int hashCode4 = (((hashCode2 + hashCode3) * 31) + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.accessToken;
        Integer num = this.accessTokenExpiryDateInSecs;
        int hashCode5 = (((hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31) + (num == null ? 0 : num.hashCode())) * 31;
        String str4 = this.bauProductUrl;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.pageName;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.externalId;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return ((hashCode7 + i) * 31) + this.productIdsMap.hashCode();
    }

    public final String toString() {
        Integer num = this.bwIType;
        // Unlike hashCode, toString checks each type code for null and prints the literal null
        // rather than calling the name lookup.
        String name = num != null ? BwITypeUtil.getName(num) : "null";
        Integer num2 = this.partnerType;
        return "IABAdsBwIntegrationExtension(bwIType=" + name + ", partnerType=" + (num2 != null ? PartnerTypeUtil.getName(num2) : "null") + ", loadingPageUrl=" + this.loadingPageUrl + ", oauthIntegrationId=" + this.oauthIntegrationId + ", apiKey=" + this.apiKey + ", accessToken=" + this.accessToken + ", accessTokenExpiryDateInSecs=" + this.accessTokenExpiryDateInSecs + ", bauProductUrl=" + this.bauProductUrl + ", pageName=" + this.pageName + ", externalId=" + this.externalId + ", productIdsMap=" + this.productIdsMap + ')';
    }

    public final void writeToParcel(Parcel parcel, int i) {
        NullChecks.checkNotNullParameter(parcel, 0);
        // The type codes are written as their name strings rather than as ints. Every field
        // follows a fixed order that a reader has to mirror.
        parcel.writeString(BwITypeUtil.getName(this.bwIType));
        parcel.writeString(PartnerTypeUtil.getName(this.partnerType));
        parcel.writeString(this.loadingPageUrl);
        Long l = this.oauthIntegrationId;
        // A null number writes a lone int 0; otherwise int 1 is followed by the value. For
        // example, an id of 42 becomes int 1 then long 42.
        if (l == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(l.longValue());
        }
        parcel.writeString(this.apiKey);
        parcel.writeString(this.accessToken);
        Integer num = this.accessTokenExpiryDateInSecs;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        parcel.writeString(this.bauProductUrl);
        parcel.writeString(this.pageName);
        parcel.writeString(this.externalId);
        Map map = this.productIdsMap;
        // The map is written as its size, then key and value for each entry in the map's iteration
        // order. Each key and value is cast to String, so any other type throws
        // ClassCastException.
        parcel.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
    }
}
