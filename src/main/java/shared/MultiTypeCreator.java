/*
 * Rebuilds ads-context model objects from a Parcel, with one creator instance for each model
 * class, told apart by the index held in type. createFromParcel switches on that index and reads
 * primitives, strings, string lists and nested models straight from the stream. It reads nested
 * values by calling other CREATORs inline, and counted lists through the private readList helper.
 * An optional value is preceded by an int that is 0 when the value is absent, and booleans travel
 * as ints where nonzero means true. newArray switches on the same indices to make typed arrays, so
 * the two switches must list the same cases.
 */
package shared;

import X.BwITypeUtil;
import X.PartnerTypeUtil;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.facebook.iabadscontext.Availability;
import com.facebook.iabadscontext.CheckoutSetupPayload;
import com.facebook.iabadscontext.DisclaimerBodyUrlRanges;
import com.facebook.iabadscontext.DisclaimerText;
import com.facebook.iabadscontext.IABAdsBwIntegrationExtension;
import com.facebook.iabadscontext.IABAdsMetaCheckoutDataExtension;
import com.facebook.iabadscontext.IABAdsMetaCheckoutPaymentsSDKDataExtension;
import com.facebook.iabadscontext.IABAdsStateRestorationDataExtension;
import com.facebook.iabadscontext.IABBookmarkDataExtension;
import com.facebook.iabadscontext.IABBwPayPalExtension;
import com.facebook.iabadscontext.IABDynamicAdsExtension;
import com.facebook.iabadscontext.IABPostClickPersonalizationDataExtension;
import com.facebook.iabadscontext.IABWatchAndBrowseWebToWAExtension;
import com.facebook.iabadscontext.IabAdCreativeOptimizationConfigByType;
import com.facebook.iabadscontext.IgPromoAdsExtension;
import com.facebook.iabadscontext.IgPromoAdsPromoCode;
import com.facebook.iabadscontext.MessagingExtensionType;
import com.facebook.iabadscontext.MetaCheckoutExperienceType;
import com.facebook.iabadscontext.PaymentConfig;
import com.facebook.iabadscontext.PaypalData;
import com.facebook.iabadscontext.ReceiverInfo;
import com.facebook.iabadscontext.ShopsExtensionData;
import com.facebook.iabbwpextension.IABBwPContext;
import com.facebook.iabbwpextension.IABBwPExtension;
import com.facebook.privacy.zone.api.ZonedValue;
import com.facebook.privacy.zone.policy.ZonePolicy;
import com.google.common.collect.ImmutableList;

import common.TimerRange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One Creator for the ads-context models: the index a model passes picks the class to build. Each
 * branch reads the fields in the order that class's writeToParcel writes them. X.ParcelableCreator,
 * common.ExtensionCreator and common.IndexedParcelableCreator are other names of this creator.
 */
public class MultiTypeCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, and both methods switch on it; an index with no case, such as 19 or
     * anything from 39 to 43, makes either method throw IllegalStateException.
     */
    public final int type;

    public MultiTypeCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Nested models are read inline, so a case that reads one field too many or too few shifts
        // every later field of the enclosing object.
        switch (type) {
            case 14: {
                // The flag is read before the list even though the constructor takes the list
                // first; reads follow the stream order, not the parameter order.
                boolean isAvailable = parcel.readInt() != 0;
                return new Availability(parcel.createStringArrayList(), isAvailable);
            }
            case 15: {
                PaymentConfig paymentConfig = (PaymentConfig) PaymentConfig.CREATOR.createFromParcel(parcel);
                Availability availability = (Availability) Availability.CREATOR.createFromParcel(parcel);
                // Payment config and availability are read with no presence marker, but receiver
                // info has one: 0 yields null, and anything else reads its nested fields.
                ReceiverInfo receiverInfo = parcel.readInt() == 0 ? null
                        : (ReceiverInfo) ReceiverInfo.CREATOR.createFromParcel(parcel);
                return new CheckoutSetupPayload(availability, paymentConfig, receiverInfo);
            }
            case 16: {
                // Start and end are held in locals so they are read before the string; Java
                // evaluates constructor arguments left to right, so the trailing readString comes
                // third.
                int start = parcel.readInt();
                int end = parcel.readInt();
                return new DisclaimerBodyUrlRanges(start, end, parcel.readString());
            }
            case 17: {
                String text = parcel.readString();
                List ranges = null;
                // A marker for the whole list: 0 leaves ranges null, and otherwise a count and
                // that many elements follow, with no marker before each element.
                if (parcel.readInt() != 0) {
                    ranges = readList(parcel, DisclaimerBodyUrlRanges.CREATOR, false);
                }
                return new DisclaimerText(text, ranges);
            }
            case 18: {
                Integer bwIType = BwITypeUtil.fromName(parcel.readString());
                Integer partnerType = PartnerTypeUtil.fromName(parcel.readString());
                String loadingPageUrl = parcel.readString();
                // The integration id is a long and the expiry an int, each read after its own
                // presence marker.
                Long oauthIntegrationId = parcel.readInt() == 0 ? null : parcel.readLong();
                String apiKey = parcel.readString();
                String accessToken = parcel.readString();
                Integer expiry = parcel.readInt() == 0 ? null : parcel.readInt();
                String bauProductUrl = parcel.readString();
                String pageName = parcel.readString();
                String externalId = parcel.readString();
                // A count, then key and value string pairs. A count of 0 gives an empty map, and a
                // negative count makes the LinkedHashMap constructor throw. Pairs keep their
                // stream order, and a repeated key keeps its first position but takes the last
                // value.
                int size = parcel.readInt();
                Map productIds = new LinkedHashMap(size);
                for (int i = 0; i < size; i++) {
                    String key = parcel.readString();
                    productIds.put(key, parcel.readString());
                }
                return new IABAdsBwIntegrationExtension(bwIType, partnerType, expiry, oauthIntegrationId,
                        loadingPageUrl, apiKey, accessToken, bauProductUrl, pageName, externalId, productIds);
            }
            case 20:
                return new IABAdsMetaCheckoutDataExtension(
                        (MetaCheckoutExperienceType) MetaCheckoutExperienceType.CREATOR.createFromParcel(parcel));
            case 21: {
                CheckoutSetupPayload payload =
                        (CheckoutSetupPayload) CheckoutSetupPayload.CREATOR.createFromParcel(parcel);
                return new IABAdsMetaCheckoutPaymentsSDKDataExtension(payload, parcel.readString());
            }
            case 22: {
                String adId = parcel.readString();
                // The two ints become a TimerRange, and the int read last, after both string
                // lists, is the final constructor argument.
                int first = parcel.readInt();
                int last = parcel.readInt();
                List surfaces = parcel.createStringArrayList();
                List triggers = parcel.createStringArrayList();
                return new IABAdsStateRestorationDataExtension(adId, surfaces, triggers, new TimerRange(first, last),
                        parcel.readInt());
            }
            case 23: {
                String selectorType = parcel.readString();
                String selectorString = parcel.readString();
                // The highlight flag sits third in the stream but is the constructor's last
                // argument.
                boolean highlight = parcel.readInt() != 0;
                Integer offset = parcel.readInt() == 0 ? null : parcel.readInt();
                String zone = parcel.readString();
                String bookmarkId = parcel.readString();
                return new IABBookmarkDataExtension(offset, selectorType, selectorString, zone, bookmarkId,
                        parcel.readString(), highlight);
            }
            case 24: {
                boolean acceleratePayPalLogin = parcel.readInt() != 0;
                boolean enableCta = parcel.readInt() != 0;
                String testVariant = parcel.readString();
                String signedExternalOfferId = parcel.readString();
                List experience = parcel.createStringArrayList();
                // The nested data object is optional and is read only when its marker is nonzero.
                PaypalData data = parcel.readInt() == 0 ? null : (PaypalData) PaypalData.CREATOR.createFromParcel(parcel);
                return new IABBwPayPalExtension(data, testVariant, signedExternalOfferId, experience,
                        acceleratePayPalLogin, enableCta);
            }
            case 25:
                return new IABDynamicAdsExtension(parcel.readString());
            case 26:
                // Unlike the lists in cases 17 and 29, this list carries a marker before each
                // element, so an element can be null. For example, a count of 2, then 0, then 1
                // followed by one config's two strings yields [null, config].
                return new IABPostClickPersonalizationDataExtension(
                        readList(parcel, IabAdCreativeOptimizationConfigByType.CREATOR, true));
            case 27:
                return new IABWatchAndBrowseWebToWAExtension(
                        (MessagingExtensionType) MessagingExtensionType.CREATOR.createFromParcel(parcel));
            case 28: {
                String key = parcel.readString();
                return new IabAdCreativeOptimizationConfigByType(key, parcel.readString());
            }
            case 29: {
                String advertiserName = parcel.readString();
                // Promo codes are a counted list with no markers, and they come before the
                // autofill flag and the second string.
                List promoCodes = readList(parcel, IgPromoAdsPromoCode.CREATOR, false);
                boolean autofill = parcel.readInt() != 0;
                return new IgPromoAdsExtension(advertiserName, parcel.readString(), promoCodes, autofill);
            }
            case 30: {
                String text = parcel.readString();
                return new IgPromoAdsPromoCode(text, parcel.readString());
            }
            case 31:
                // Cases 31 and 32 read a name and pass it to valueOf; this is also how cases 20
                // and 27 get their nested value, through those types' CREATORs.
                return MessagingExtensionType.valueOf(parcel.readString());
            case 32:
                return MetaCheckoutExperienceType.valueOf(parcel.readString());
            case 33: {
                List containerTypes = parcel.createStringArrayList();
                return new PaymentConfig(parcel.readString(), containerTypes);
            }
            case 34: {
                List domains = parcel.createStringArrayList();
                return new PaypalData(parcel.readString(), domains);
            }
            case 35: {
                String id = parcel.readString();
                String name = parcel.readString();
                return new ReceiverInfo(id, name, parcel.createStringArrayList());
            }
            case 36: {
                String experience = parcel.readString();
                String page = parcel.readString();
                String module = parcel.readString();
                String component = parcel.readString();
                String merchantId = parcel.readString();
                List productIds = parcel.createStringArrayList();
                String surfaceSession = parcel.readString();
                String overrideUrl = parcel.readString();
                // Each optional amount has its own presence marker and is followed by its currency
                // string, which is read whether or not the amount was present.
                Integer withPromos = parcel.readInt() == 0 ? null : parcel.readInt();
                String withPromosCurrency = parcel.readString();
                Integer withoutPromos = parcel.readInt() == 0 ? null : parcel.readInt();
                String withoutPromosCurrency = parcel.readString();
                // The receiver is read through the general parcelable path, using ResultReceiver's
                // class loader.
                ResultReceiver receiver = parcel.readParcelable(ResultReceiver.class.getClassLoader());
                return new ShopsExtensionData(receiver, withPromos, withoutPromos, experience, page, module, component,
                        merchantId, surfaceSession, overrideUrl, withPromosCurrency, withoutPromosCurrency, productIds);
            }
            case 37: {
                List clickIds = parcel.createStringArrayList();
                ImmutableList experienceTypes = (ImmutableList) parcel.readSerializable();
                // Case 38 reads nothing, so a nonzero marker here consumes no further bytes before
                // the trailing string.
                IABBwPExtension extension = parcel.readInt() == 0 ? null
                        : (IABBwPExtension) IABBwPExtension.CREATOR.createFromParcel(parcel);
                return new IABBwPContext(extension, experienceTypes, parcel.readString(), clickIds);
            }
            case 38:
                return new IABBwPExtension();
            case 44:
                try {
                    // ZonedValue reads its own fields. Its checked ClassNotFoundException is
                    // rethrown as the unchecked BadParcelableException, because createFromParcel
                    // cannot declare it.
                    return new ZonedValue(parcel);
                } catch (ClassNotFoundException e) {
                    throw new BadParcelableException(e);
                }
            case 45:
                // Like case 38, this returns a fresh object and reads no fields.
                return new ZonePolicy();
            default:
                throw new IllegalStateException("No parcelable class for index " + type);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Lists the same indices as createFromParcel, so a typed array exists for every class the
        // creator can build.
        switch (type) {
            case 14: return new Availability[size];
            case 15: return new CheckoutSetupPayload[size];
            case 16: return new DisclaimerBodyUrlRanges[size];
            case 17: return new DisclaimerText[size];
            case 18: return new IABAdsBwIntegrationExtension[size];
            case 20: return new IABAdsMetaCheckoutDataExtension[size];
            case 21: return new IABAdsMetaCheckoutPaymentsSDKDataExtension[size];
            case 22: return new IABAdsStateRestorationDataExtension[size];
            case 23: return new IABBookmarkDataExtension[size];
            case 24: return new IABBwPayPalExtension[size];
            case 25: return new IABDynamicAdsExtension[size];
            case 26: return new IABPostClickPersonalizationDataExtension[size];
            case 27: return new IABWatchAndBrowseWebToWAExtension[size];
            case 28: return new IabAdCreativeOptimizationConfigByType[size];
            case 29: return new IgPromoAdsExtension[size];
            case 30: return new IgPromoAdsPromoCode[size];
            case 31: return new MessagingExtensionType[size];
            case 32: return new MetaCheckoutExperienceType[size];
            case 33: return new PaymentConfig[size];
            case 34: return new PaypalData[size];
            case 35: return new ReceiverInfo[size];
            case 36: return new ShopsExtensionData[size];
            case 37: return new IABBwPContext[size];
            case 38: return new IABBwPExtension[size];
            case 44: return new ZonedValue[size];
            case 45: return new ZonePolicy[size];
            default: throw new IllegalStateException("No parcelable class for index " + type);
        }
    }

    /**
     * Reads a count, then that many inline elements. With markers, each element is preceded by an
     * int that is 0 for a null element.
     */
    private static List readList(Parcel parcel, Parcelable.Creator creator, boolean markers) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, and a
        // count of 0 returns an empty list without further reads.
        int size = parcel.readInt();
        List list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            // With markers false the && short-circuits, so no marker int is read and every element
            // is built.
            list.add(markers && parcel.readInt() == 0 ? null : creator.createFromParcel(parcel));
        }
        return list;
    }
}
