/*
 * Checks that the manifest application is the error-reporting shell, that it hands itself to a
 * ClientApplication delegate whose onCreate has run, and that attaching sets the device id and
 * user context. The device id is read from package preferences into Metadata, and the user id
 * follows current_user_id.
 */
package com.facebook.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import common.Metadata;
import common.UserContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application that the manifest names starts, and builds and starts its delegate. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    @Test
    public void manifestApplicationBuildsAndStartsClientApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ClientApplicationSplittedErrorReportingShell);
        // sInstance is the delegate the shell built; its context must be the shell itself.
        ClientApplication delegate = ClientApplication.sInstance;
        assertSame(app, delegate.mApplicationContext);
        assertTrue(delegate.mOnCreateCalled);
    }

    @Test
    public void deviceIdIsMadeOnceAndKeptAndNoUserIsNull() {
        Application app = RuntimeEnvironment.getApplication();
        String deviceId = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getString("primary_dex_device_id_key", null);
        assertEquals(deviceId, Metadata.values.get("marauder_device_id"));
        assertNull(UserContext.instance.userId);

        // Attaching a second shell to the same base context must reuse the stored device id, not
        // make a new one, and pick up user 42 as a string.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putLong("current_user_id", 42L).commit();
        new ClientApplicationSplittedErrorReportingShell().attachBaseContext(app.getBaseContext());
        assertEquals(deviceId, Metadata.values.get("marauder_device_id"));
        assertEquals("42", UserContext.instance.userId);
    }
}
