/*
 * Checks the install referrer content provider end to end through the content resolver, using a
 * row written directly into the referrer database for the caller's package. What the provider
 * answers depends on four things: the package name of the calling uid, a boolean experiment flag,
 * an optional selection on click-through flag, timestamp and package name, and other apps'
 * referrer providers, whose newer row is preferred. OtherAppProvider is registered under another
 * authority, answers one fixed row and records the selection arguments it was asked with. rows
 * flattens each result row into three comma-joined columns ended by a semicolon.
 */
package com.facebook.lite.metainstallreferrer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import X.AppState;
import X.ReferrerStore;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;

import com.facebook.lite.FreshProcess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The install referrer provider, queried on its authority by the app that was installed. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerProviderTest {
    /**
     * A row matches this selection when its click-through flag equals the first argument, its
     * timestamp is greater than the second argument and its package equals the third.
     */
    private static final String WHERE = "is_ct = ? AND actual_timestamp = ? AND package_name = ?";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    /** Another app's referrer provider, holding a newer click-through referrer. */
    public static class OtherAppProvider extends ContentProvider {
        /**
         * Static, so that after the query the test can read the selection arguments the provider
         * was called with.
         */
        static String[] asked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            asked = args;
            MatrixCursor cursor = new MatrixCursor(projection);
            // Timestamp 2000 is newer than the caller's own 1000, and the click-through flag is 1.
            cursor.addRow(new Object[] {"utm=other", 1, 2000});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Queries the path ending in 123, the same value as the inserted row's app_id. Each result row
     * is returned as "referrer,is_ct,timestamp;".
     */
    private String rows(String selection, String... args) {
        Uri uri = Uri.parse("content://com.facebook.lite.provider.InstallReferrerProvider/123");
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = app.getContentResolver().query(uri, null, selection, args, null)) {
            while (cursor.moveToNext()) {
                out.append(cursor.getString(0)).append(',').append(cursor.getString(1)).append(',')
                        .append(cursor.getString(2)).append(';');
            }
        }
        return out.toString();
    }

    @Test
    public void answersTheCallersReferrerUnderItsFlagPreferringNewerOnesFromOtherApps() {
        ReferrerStore.INSTANCE.ensureInitialized();
        ContentValues row = new ContentValues();
        row.put("app_id", "123");
        row.put("package_name", "com.caller");
        row.put("install_referrer", "utm=own");
        row.put("is_ct", 0);
        row.put("actual_timestamp", 1000);
        AppState.instance.referrerDatabase.getWritableDatabase().insert("referrers", null, row);
        // The provider identifies the caller by the package name of the calling uid, so this makes
        // the inserted row the caller's own.
        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), "com.caller");
        // While the experiment flag is unset, the provider answers no rows, even for a known
        // caller.
        assertEquals("", rows(null));

        app.getSharedPreferences("experiment_config", 0).edit().putBoolean("4611705741185646592", true).commit();
        // Once the flag is on and no selection is given, the caller's own row comes back.
        assertEquals("utm=own,0,1000;", rows(null));
        // Timestamp 999 is older than the row's 1000, so the row matches the selection.
        assertEquals("utm=own,0,1000;", rows(WHERE, "0", "999", "com.caller"));
        // The timestamp comparison is strict: a value equal to the row's 1000 does not match. A
        // click-through flag of 1 or a different package name also gives no rows.
        assertEquals("", rows(WHERE, "0", "1000", "com.caller"));
        assertEquals("", rows(WHERE, "1", "0", "com.caller"));
        assertEquals("", rows(WHERE, "0", "0", "com.other"));

        String authority = "com.acmeapps.katana.provider.InstallReferrerProvider";
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.packageName = app.getPackageName();
        info.name = OtherAppProvider.class.getName();
        // Registering the provider with the package manager lets it be found by its authority, and
        // creating it attaches it to the resolver.
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        Robolectric.buildContentProvider(OtherAppProvider.class).create(info);
        // The other app's row, with timestamp 2000, is newer than the caller's 1000, so it
        // replaces the caller's own row in the answer.
        assertEquals("utm=other,1,2000;", rows(null));
        // Although no selection was given, the other app was asked with the caller's click-through
        // flag, its own timestamp and its package name.
        assertArrayEquals(new String[] {"0", "1000", "com.caller"}, OtherAppProvider.asked);

        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), null);
        // When the calling uid has no package name, nothing is answered at all.
        assertEquals("", rows(null));
    }
}
