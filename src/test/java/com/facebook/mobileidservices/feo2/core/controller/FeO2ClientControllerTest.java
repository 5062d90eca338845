/*
 * Drives FeO2ClientController.fetchAttributes against a registry of five fake attributes, checking
 * both the bytes it joins and the message of each FeO2Exception it throws. attribute builds each
 * fake with visibility 1, a fixed supported flag, and a fetch that completes at once, either with
 * the UTF-8 value or as a failure when the value is null. fetch packs the request's extra values
 * and requested names into an AttributeBundle and decodes the result as UTF-8. failure makes the
 * same call, expects it to throw, and returns the message.
 */
package com.facebook.mobileidservices.feo2.core.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import X.Attribute;
import X.AttributeBundle;
import X.AttributeContext;
import X.AttributeRegistry;
import X.ByteValue;
import X.ControllerSettings;
import X.Deadline;
import X.FeO2Exception;
import X.Ticker;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Fetching the attributes a FeO2 request asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeO2ClientControllerTest {

    /** A device attribute whose value is value; a null value makes its fetch fail. */
    private static Attribute attribute(String name, String value, boolean supported) {
        return new Attribute() {
            public String getName() {
                return name;
            }

            public Integer getVisibility() {
                return 1;
            }

            public boolean isSupported(Context context) {
                return supported;
            }

            // The context, deadline and request value are ignored; only the captured value decides
            // the outcome.
            public Future<byte[]> fetch(Context context, Deadline deadline, byte[] requestValue) {
                // A null value yields a failed future instead of a throw, so the failure reaches
                // the controller only through the future, as the broken case expects.
                return value == null ? Futures.immediateFailedFuture(new IllegalStateException())
                        : Futures.immediateFuture(value.getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    /**
     * Only the ControllerSettings argument is supplied and every other argument is null. The
     * "__caller" entry provides the value that leads every joined result, and "radio" is
     * registered but unsupported.
     */
    private final FeO2ClientController controller = new FeO2ClientController(null, null, null, null,
            new ControllerSettings(new AttributeContext(new AttributeRegistry(Map.of(
                    "__caller", attribute("__caller", "C", true),
                    "model", attribute("model", "M", true),
                    "empty", attribute("empty", "", true),
                    "broken", attribute("broken", null, true),
                    "radio", attribute("radio", "R", false))), Ticker.MONOTONIC)),
            null, null, null, null, null, null, null, null, null, null);

    private String fetch(Map<String, String> values, String... names) throws FeO2Exception {
        ImmutableMap.Builder<String, ByteValue> bytes = ImmutableMap.builder();
        // Each extra value becomes a ByteValue of its UTF-8 bytes, keyed by name. These keys are
        // kept apart from the set of names being requested.
        values.forEach((name, value) -> bytes.put(name, new ByteValue(value.getBytes(StandardCharsets.UTF_8))));
        // ImmutableSet.copyOf keeps the given order and drops repeated names.
        AttributeBundle bundle = new AttributeBundle(bytes.build(), ImmutableSet.copyOf(names));
        return new String(FeO2ClientController.fetchAttributes(RuntimeEnvironment.getApplication(), bundle, controller), StandardCharsets.UTF_8);
    }

    private String failure(Map<String, String> values, String... names) {
        return assertThrows(FeO2Exception.class, () -> fetch(values, names)).getMessage();
    }

    @Test
    public void fetchJoinsTheCallerAndTheAskedValuesInNameOrder() throws Exception {
        // Sorted by name, the request is aux_x and then model. aux_x is not registered, so its
        // value X comes from the request map, while model is fetched as M. With the caller's C
        // first, the result is "C" + "X" + "M" = "CXM".
        assertEquals("CXM", fetch(Map.of("aux_x", "X"), "model", "aux_x"));
    }

    @Test
    public void requestsTheControllerCannotAnswerFail() {
        assertEquals("Must have at least one attribute", failure(Map.of()));
        // The request may not supply __caller itself, even when a valid name is also asked for.
        assertEquals("Forbidden attribute in request: __caller", failure(Map.of("__caller", "me"), "model"));
        // serial is neither registered nor given a value in the request.
        assertEquals("Unknown attribute: serial", failure(Map.of(), "serial"));
        assertEquals("Unsupported attribute: radio", failure(Map.of(), "radio"));
        assertEquals("Fetch runtime exception", failure(Map.of(), "broken"));
        // A fetch that succeeds with an empty string still fails, because zero bytes count as
        // degenerate.
        assertEquals("Degenerate value for attribute empty", failure(Map.of(), "empty"));
        // aux_y is no more registered than serial, yet it fails with a different message: an aux_
        // name is looked up in the request's values, which are empty here.
        assertEquals("No value for fetched attribute aux_y", failure(Map.of(), "aux_y"));
    }
}
