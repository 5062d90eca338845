/*
 * Tests small classes that choose their behavior from an int kind or index passed to the
 * constructor: Parcelable creators, ApplicationModelFactory, three id providers and
 * IDxFFilterShape1S1000000_I1. roundTrip writes a Parcelable, rewinds, reads it through a given
 * creator and fails if bytes remain, so a creator must read exactly what writeToParcel wrote. The
 * id-provider tests share the app's default-named SharedPreferences, the ANDROID_ID secure setting
 * and the shadow process name, clearing or overwriting them before each check. The filter test
 * works on real files and folders in a TemporaryFolder, which the rule deletes after each test.
 */
package com.facebook.redex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import X.CreationArgs;
import X.DefaultKindModel;
import X.FifthKindModel;
import X.FirstKindModel;
import X.FourthKindModel;
import X.ModelDependency;
import X.SecondKindModel;
import X.ThirdKindModel;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import com.facebook.iabeventlogging.model.IABBookmarkEvent;
import com.facebook.iabeventlogging.model.IABDropPixelsEvent;
import com.facebook.iabeventlogging.model.IABEvent;
import com.facebook.iabeventlogging.model.IABHistoryEvent;
import com.facebook.iabeventlogging.model.IABLaunchEvent;
import com.facebook.lite.ScreenChangeDataParcelable;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The shared creator, the model factory, the id providers and the session file filter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedexShapesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes p and reads it back through creator, checking that every byte was read. */
    private static Object roundTrip(Parcelable p, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        try {
            // Flags 0 means a plain write with no return-value handling.
            p.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Object read = creator.createFromParcel(parcel);
            assertEquals("unread bytes", 0, parcel.dataAvail());
            return read;
        } finally {
            // Recycling in finally runs even when a read throws or the dataAvail assertion fails.
            parcel.recycle();
        }
    }

    @Test
    public void screenChangeDataComesBackThroughCreatorIndex16() {
        ScreenChangeDataParcelable in = new ScreenChangeDataParcelable(new byte[] {3, 1, 4}, 42, true);
        ScreenChangeDataParcelable out =
                (ScreenChangeDataParcelable) roundTrip(in, ScreenChangeDataParcelable.CREATOR);
        assertArrayEquals(in.data, out.data);
        assertEquals(42, out.code);
        assertTrue(out.enabled);
        // A second instance with an empty array, 0 and false shows the boolean is read back as
        // written in both states, and that an empty byte array round-trips.
        assertFalse(((ScreenChangeDataParcelable) roundTrip(new ScreenChangeDataParcelable(new byte[0], 0, false),
                ScreenChangeDataParcelable.CREATOR)).enabled);
        // newArray(2) returns a typed ScreenChangeDataParcelable[], not a plain Object[].
        assertTrue(ScreenChangeDataParcelable.CREATOR.newArray(2) instanceof ScreenChangeDataParcelable[]);
    }

    @Test
    public void index15ReadsTheEventOfTheKindNamedInTheHeader() {
        // Index 15 makes the creator read IABEvent subclasses. The launch constructor's ("s1",
        // "url", "src", 10, 11, 12, 13) map in order to sessionId, extraString1, extraString2,
        // eventTime, createdAtTime, extraLong1 and extraLong2.
        PCreatorCreatorShape0S0000000_I0 events = new PCreatorCreatorShape0S0000000_I0(15);
        IABLaunchEvent launch = (IABLaunchEvent) roundTrip(
                new IABLaunchEvent("s1", "url", "src", 10L, 11L, 12L, 13L), events);
        assertEquals("s1", launch.sessionId);
        assertEquals(10L, launch.eventTime);
        assertEquals(11L, launch.createdAtTime);
        assertEquals("url", launch.extraString1);
        assertEquals("src", launch.extraString2);
        assertEquals(12L, launch.extraLong1);
        assertEquals(13L, launch.extraLong2);

        // History: -1 marks an absent long, a null url array comes back empty.
        IABHistoryEvent history = (IABHistoryEvent) roundTrip(
                new IABHistoryEvent(null, 0L, 7L, "s2", null, 1L, 2L, true), events);
        // The null first argument comes back as a null optionalLong1, while 0 comes back as a real
        // 0L, so zero is kept apart from the absent marker.
        assertNull(history.optionalLong1);
        assertEquals(Long.valueOf(0L), history.optionalLong2);
        assertEquals(Long.valueOf(7L), history.optionalLong3);
        assertEquals(0, history.urls.length);
        assertTrue(history.extraFlag);

        // Pixel events never keep null text.
        IABDropPixelsEvent drop = (IABDropPixelsEvent) roundTrip(
                new IABDropPixelsEvent("s3", null, "b", 1L, 2L), events);
        // The null first text comes back as "", while "b" is kept as is.
        assertEquals("", drop.extraString1);
        assertEquals("b", drop.extraString2);

        assertTrue(events.newArray(1) instanceof IABEvent[]);
    }

    @Test
    public void anEventComesBackThroughReadParcelable() {
        Parcel parcel = Parcel.obtain();
        // writeParcelable puts the class name before the fields, so readParcelable can find the
        // class and its CREATOR through IABEvent's class loader. The final dataAvail of 0 shows
        // that path also reads every byte.
        parcel.writeParcelable(new IABDropPixelsEvent("s4", "a", "b", 1L, 2L), 0);
        parcel.setDataPosition(0);
        IABDropPixelsEvent drop = parcel.readParcelable(IABEvent.class.getClassLoader());
        assertEquals("s4", drop.sessionId);
        assertEquals(2L, drop.createdAtTime);
        assertEquals("a", drop.extraString1);
        assertEquals("b", drop.extraString2);
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
    }

    @Test
    public void aBookmarkEventHasNoReaderAndComesBackAsUnknown() {
        IABBookmarkEvent bookmark = new IABBookmarkEvent(true, null, false, null, 3, "s", "ok", null, null, "css",
                "scroll", "b1", "feed", 2, 5L, 6L);
        Parcel parcel = Parcel.obtain();
        bookmark.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The index-15 creator reads the bookmark's header, has no reader for that kind and
        // returns the shared IABEvent.UNKNOWN instance. The bookmark's own fields are left in the
        // parcel.
        assertSame(IABEvent.UNKNOWN, new PCreatorCreatorShape0S0000000_I0(15).createFromParcel(parcel));
        assertTrue("the bookmark's own fields stay unread", parcel.dataAvail() > 0);
        parcel.recycle();
    }

    @Test
    public void theModelFactoryBuildsTheModelOfItsKindWithAFreshStateHandle() {
        Application app = RuntimeEnvironment.getApplication();
        ModelDependency dependency = new ModelDependency() { };
        Bundle defaults = new Bundle();
        defaults.putString("screen", "home");
        CreationArgs args = new CreationArgs(defaults);
        Class<?>[] expected = {FirstKindModel.class, SecondKindModel.class, ThirdKindModel.class,
                FourthKindModel.class, FifthKindModel.class, DefaultKindModel.class};
        // expected and kinds are parallel arrays: kinds 0 to 4 each build their own model class,
        // and -1 falls to DefaultKindModel.
        int[] kinds = {0, 1, 2, 3, 4, -1};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(expected[i], new ApplicationModelFactory(app, dependency, kinds[i]).create(args).getClass());
        }
        ApplicationModelFactory factory = new ApplicationModelFactory(app, dependency, 0);
        FirstKindModel first = (FirstKindModel) factory.create(args);
        // The application and dependency given to the factory reach the model as the same objects.
        assertSame(app, first.application);
        assertSame(dependency, first.dependency);
        // The state handle is filled from the CreationArgs bundle, so "screen" reads "home". Each
        // create makes a new handle, and null defaults give an empty one.
        assertEquals("home", first.stateHandle.values.get("screen"));
        assertNotSame(first.stateHandle, ((FirstKindModel) factory.create(new CreationArgs(null))).stateHandle);
        assertTrue(((FirstKindModel) factory.create(new CreationArgs(null))).stateHandle.values.isEmpty());
    }

    @Test
    public void deviceIdPrefersDeviceIdThenTheStoredOneThenANewStoredUuid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // The three provider classes are run through the same sequence with kind 1, wrapped as
        // method references so one loop checks them all.
        List<Callable<Object>> providers = List.of(new IDxProviderShape17S0100000_I1(app, 1)::get,
                new IDxProviderShape22S0100000_I1(app, 1)::get, new IDxProviderShape23S0100000_I1(app, 1)::get);
        for (Callable<Object> provider : providers) {
            // Clearing forces the no-id path: a new 36-character id, the length of a hyphenated
            // UUID string, is generated and stored under primary_dex_device_id_key.
            prefs.edit().clear().commit();
            String generated = (String) provider.call();
            assertEquals(36, generated.length());
            assertEquals(generated, prefs.getString("primary_dex_device_id_key", null));
            // A second call returns the stored id, not a fresh one.
            assertEquals(generated, provider.call());
            // An empty device_id is passed over for the stored id, while a non-empty one takes
            // priority over it.
            prefs.edit().putString("device_id", "").commit();
            assertEquals(generated, provider.call());
            prefs.edit().putString("device_id", "dev-1").commit();
            assertEquals("dev-1", provider.call());
        }
    }

    @Test
    public void kindTwoGivesTheWholeIdAndOtherKindsItsSecondColonField() {
        Application app = RuntimeEnvironment.getApplication();
        // Kind 2 returns ANDROID_ID whole, and kind 3 returns its second colon-separated field,
        // "b" from "a:b:c". With no colon in "plain", kind 9 gives "".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a:b:c");
        assertEquals("a:b:c", new IDxProviderShape17S0100000_I1(app, 2).get());
        assertEquals("b", new IDxProviderShape17S0100000_I1(app, 3).get());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "plain");
        assertEquals("", new IDxProviderShape17S0100000_I1(app, 9).get());

        // The other two providers read the process name instead: kind 3 turns "com.example:push"
        // into "push", and "com.example", having no colon, gives "".
        ShadowApplication.setProcessName("com.example:push");
        assertEquals("com.example:push", new IDxProviderShape22S0100000_I1(app, 2).get());
        assertEquals("push", new IDxProviderShape22S0100000_I1(app, 3).get());
        assertEquals("com.example:push", new IDxProviderShape23S0100000_I1(app, 2).get());
        assertEquals("push", new IDxProviderShape23S0100000_I1(app, 3).get());
        ShadowApplication.setProcessName("com.example");
        assertEquals("", new IDxProviderShape22S0100000_I1(app, 3).get());
        assertEquals("", new IDxProviderShape23S0100000_I1(app, 3).get());
    }

    @Test
    public void fileFilterMatchesSuffixesOrSessionDirectories() throws Exception {
        File log = folder.newFile("a.log");
        File txt = folder.newFile("b.txt");
        File session = folder.newFolder("session_42_x");
        File sess = folder.newFolder("sess_42_y");
        File other = folder.newFolder("session_7_x");
        File plain = folder.newFile("session_42_z");

        // Mode 0 matches names ending in the given suffix and rejects a null file rather than
        // throwing.
        IDxFFilterShape1S1000000_I1 bySuffix = new IDxFFilterShape1S1000000_I1(".log", 0);
        assertTrue(bySuffix.accept(log));
        assertFalse(bySuffix.accept(txt));
        assertFalse(bySuffix.accept(null));

        // Mode 1 accepts the directories session_42_x and sess_42_y but not session_7_x, and
        // refuses the plain file session_42_z. Both the id and being a directory count.
        IDxFFilterShape1S1000000_I1 bySession = new IDxFFilterShape1S1000000_I1("42", 1);
        assertTrue(bySession.accept(session));
        assertTrue(bySession.accept(sess));
        assertFalse(bySession.accept(other));
        assertFalse(bySession.accept(plain));
        assertFalse(bySession.accept(log));
    }
}
