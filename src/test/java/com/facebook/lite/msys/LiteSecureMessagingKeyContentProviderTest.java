/*
 * Checks the key content provider, which answers a value stored in the lockbox preferences for a
 * path made of a key name and an identifier, but only to a caller whose signature matches the
 * app's. UidSignatures replaces the package manager's signature check so that two uids match only
 * when they are equal. This lets the test create a foreign caller just by changing the calling
 * uid. query returns the sharedKey column of the first row, or null when the resolver gives no
 * cursor.
 */
package com.facebook.lite.msys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.facebook.lite.FreshProcess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowBinder;

/** The messaging key provider, queried on its authority. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiteSecureMessagingKeyContentProviderTest.UidSignatures.class)
public class LiteSecureMessagingKeyContentProviderTest {
    /** Apps of two uids share a signature only when they are the same app, as on a device. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class UidSignatures extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected int checkSignatures(int uid1, int uid2) {
            // Identical uids match; every other pair is reported as not matching.
            return uid1 == uid2 ? PackageManager.SIGNATURE_MATCH : PackageManager.SIGNATURE_NO_MATCH;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    private String query(String path) {
        Uri uri = Uri.parse("content://com.facebook.lite.provider.LiteSecureMessagingKeyContentProvider/" + path);
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor becomes a null result, so refused queries can be asserted with
            // assertNull.
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow("sharedKey"));
        }
    }

    @Test
    public void answersAnAllowedStoredSecretToATrustedCallerOnly() {
        app.getSharedPreferences("lockbox", 0).edit().putString("sharedKey/alice", "s3cret")
                .putString("otherKey/alice", "hidden").commit();
        // The value is stored under the preference key "sharedKey/" plus the identifier; path
        // segments after the identifier do not prevent the lookup.
        assertEquals("s3cret", query("sharedKey/alice/extra"));
        // An identifier with no stored value gives nothing.
        assertNull(query("sharedKey/bob"));
        // Only the sharedKey name is served, even when a value is stored under another name.
        assertNull(query("otherKey/alice"));
        // A path with no identifier gives nothing.
        assertNull(query("sharedKey"));

        // A uid one above the app's own fails the signature check, so even a stored key is
        // refused.
        ShadowBinder.setCallingUid(android.os.Process.myUid() + 1);
        try {
            assertNull(query("sharedKey/alice"));
        } finally {
            // Restores the calling uid, so later code runs as the app itself again.
            ShadowBinder.reset();
        }
    }
}
