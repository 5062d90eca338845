/*
 * Round-trips each ads-context and BWP model through a Parcel and its own CREATOR, requiring an
 * equal object with an equal hash and no bytes left unread. Further tests cover absent optional
 * parts, equality that tells null from empty, the JSON form of the BWP context, and the
 * NullPointerException messages for required constructor arguments and a null parcel.
 */
package com.facebook.iabadscontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.iabbwpextension.IABBwPContext;
import com.facebook.iabbwpextension.IABBwPExtension;
import com.google.common.collect.ImmutableList;

import common.TimerRange;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ads-context and BWP models: parcel round trips, equality and required fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsContextModelsTest {

    /** Writes model, reads it back through its class's CREATOR and checks it is equal, hash included. */
    private static void assertRoundTrip(Parcelable model) throws Exception {
        // CREATOR is read by reflection as a public static field, so one helper serves every model
        // type.
        Parcelable.Creator creator = (Parcelable.Creator) model.getClass().getField("CREATOR").get(null);
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        // Any bytes left over mean the reader consumed less than the writer wrote, which would
        // shift the next value read from a shared parcel.
        assertEquals("unread bytes of " + model, 0, parcel.dataAvail());
        parcel.recycle();
        assertEquals(model, read);
        // Equal objects must also hash alike. Checking both catches an equals and hashCode that
        // cover different fields.
        assertEquals(model.hashCode(), read.hashCode());
    }

    private static Availability availability() {
        return new Availability(List.of("in_stock"), true);
    }

    private static PaymentConfig payment() {
        return new PaymentConfig("card", List.of("sheet"));
    }

    @Test
    public void everyModelComesBackEqualThroughItsCreator() throws Exception {
        // LinkedHashMap keeps insertion order, so the map is written in a fixed order.
        Map<String, String> productIds = new LinkedHashMap<>();
        productIds.put("a", "1");
        productIds.put("b", "2");
        // One populated instance per model. The entries mix nested models, lists, null list
        // elements (Arrays.asList allows them where List.of does not) and a nullable field inside
        // a list element.
        Parcelable[] models = {
            new IABAdsMetaCheckoutPaymentsSDKDataExtension(new CheckoutSetupPayload(availability(), payment(),
                    new ReceiverInfo("r1", "shop", List.of("https://a.test"))), "sdk"),
            new IABBwPayPalExtension(new PaypalData("otp", List.of("d.test")), "v1", "offer", List.of("x"), true, false),
            new IgPromoAdsExtension("adv", "footer",
                    List.of(new IgPromoAdsPromoCode("CODE", "o1"), new IgPromoAdsPromoCode("C2", null)), true),
            new IABPostClickPersonalizationDataExtension(
                    Arrays.asList(new IabAdCreativeOptimizationConfigByType("k", "v"), null)),
            new DisclaimerText("terms", List.of(new DisclaimerBodyUrlRanges(1, 4, "u"), new DisclaimerBodyUrlRanges(6, 9, null))),
            new IABAdsBwIntegrationExtension(1, 2, 3600, 99L, "load", "key", "tok", "bau", "page", "ext", productIds),
            new IABAdsStateRestorationDataExtension("ad", List.of("feed"), List.of("back"), new TimerRange(5, 30), 4),
            new IABBookmarkDataExtension(12, "css", "#id", "top", "b1", "src", true),
            new IABDynamicAdsExtension("item"),
            new ShopsExtensionData(null, 1299, 1500, "exp", "page", "mod", "comp", "m1", "sess", "url", "USD", "EUR",
                    List.of("p1")),
            new IABBwPContext(new IABBwPExtension(), ImmutableList.of(), "label", List.of("c1")),
        };
        // Every model is checked; the first failure names the model in its message.
        for (Parcelable model : models) {
            assertRoundTrip(model);
        }
    }

    @Test
    public void optionalPartsComeBackAbsent() throws Exception {
        // Each case leaves its optional arguments null or empty, so the null and empty markers in
        // the written form must read back as the same value.
        assertRoundTrip(new CheckoutSetupPayload(availability(), payment(), null));
        assertRoundTrip(new DisclaimerText(null, null));
        assertRoundTrip(new IABBookmarkDataExtension(null, "css", "#id", null, null, null, false));
        assertRoundTrip(new IABBwPayPalExtension(null, "v1", null, null, false, true));
        // A default-built PaypalData and an empty list are not the same as null and must come back
        // as written.
        assertRoundTrip(new IABBwPayPalExtension(new PaypalData(), "v1", null, List.of(), false, false));
        assertRoundTrip(new ShopsExtensionData(null, null, null, null, null, null, null, null, null, null, null, null,
                null));
        assertRoundTrip(new IABBwPContext(null, ImmutableList.of(), null, List.of()));
        assertRoundTrip(new IABAdsBwIntegrationExtension(3, 4, null, null, null, null, null, null, null, null,
                Map.of()));
    }

    @Test
    public void equalityComparesEveryFieldAndTellsNullFromEmpty() throws Exception {
        // Equality fails when any single field differs, including a boolean, an empty list against
        // null, a present ReceiverInfo against null, 0 against null, and one string.
        assertNotEquals(new Availability(List.of(), true), new Availability(List.of(), false));
        assertNotEquals(new DisclaimerText("t", null), new DisclaimerText("t", List.of()));
        assertNotEquals(new CheckoutSetupPayload(availability(), payment(), null),
                new CheckoutSetupPayload(availability(), payment(), new ReceiverInfo("r", "n", List.of())));
        assertNotEquals(new IABBookmarkDataExtension(null, "css", "#id", null, null, null, false),
                new IABBookmarkDataExtension(0, "css", "#id", null, null, null, false));
        assertNotEquals(new IABBwPContext(null, ImmutableList.of(), "a", List.of()),
                new IABBwPContext(null, ImmutableList.of(), "b", List.of()));
        // The context's JSON form holds the type name, click ids and experience types only.
        JSONObject json = new JSONObject(new IABBwPContext(new IABBwPExtension(), ImmutableList.of(), "label",
                List.of("c1")).toString());
        // Three keys exactly, so the extension and the label are left out of the JSON.
        assertEquals("BWP", json.getString("type"));
        assertEquals("c1", json.getJSONArray("click_ids").getString(0));
        assertEquals(0, json.getJSONArray("eligible_experience_types").length());
        assertEquals(3, json.length());
    }

    private static void assertRejectsNull(int index, ThrowingRunnable build) {
        // The expected message names the index given per case, not the argument's position:
        // CheckoutSetupPayload reports 2 for a null first argument and 1 for a null second.
        assertEquals("Parameter #" + index + " must not be null",
                assertThrows(NullPointerException.class, build).getMessage());
    }

    @Test
    public void requiredFieldsAreChecked() {
        // One shared empty list fills the required list arguments, so each case nulls exactly one
        // argument.
        List<String> list = List.of();
        assertRejectsNull(2, () -> new Availability(null, true));
        assertRejectsNull(1, () -> new CheckoutSetupPayload(availability(), null, null));
        assertRejectsNull(2, () -> new CheckoutSetupPayload(null, payment(), null));
        assertRejectsNull(1, () -> new PaymentConfig("card", null));
        assertRejectsNull(2, () -> new PaymentConfig(null, list));
        assertRejectsNull(1, () -> new ReceiverInfo(null, "n", list));
        assertRejectsNull(2, () -> new ReceiverInfo("r", null, list));
        assertRejectsNull(3, () -> new ReceiverInfo("r", "n", null));
        assertRejectsNull(1, () -> new IABBookmarkDataExtension(1, null, "#id", null, null, null, true));
        assertRejectsNull(2, () -> new IABBookmarkDataExtension(1, "css", null, null, null, null, true));
        assertRejectsNull(3, () -> new IABBwPayPalExtension(null, null, null, null, true, true));
        assertRejectsNull(1, () -> new IABDynamicAdsExtension(null));
        assertRejectsNull(1, () -> new IabAdCreativeOptimizationConfigByType(null, "v"));
        assertRejectsNull(2, () -> new IabAdCreativeOptimizationConfigByType("k", null));
        assertRejectsNull(1, () -> new IgPromoAdsPromoCode(null, "o"));
        assertRejectsNull(1, () -> new IABAdsMetaCheckoutDataExtension(null));
        assertRejectsNull(1, () -> new IABAdsMetaCheckoutPaymentsSDKDataExtension(null, "sdk"));
        assertRejectsNull(1, () -> new IABAdsStateRestorationDataExtension(null, list, list, new TimerRange(0, 1), 0));
        assertRejectsNull(3, () -> new IABAdsStateRestorationDataExtension("ad", null, list, new TimerRange(0, 1), 0));
        assertRejectsNull(4, () -> new IABAdsStateRestorationDataExtension("ad", list, null, new TimerRange(0, 1), 0));
        assertRejectsNull(1, () -> new IABBwPContext(null, ImmutableList.of(), null, null));
        assertRejectsNull(2, () -> new IABBwPContext(null, null, null, list));
        // A null parcel is rejected before anything is written, reported as parameter 0.
        assertRejectsNull(0, () -> payment().writeToParcel(null, 0));
    }
}
