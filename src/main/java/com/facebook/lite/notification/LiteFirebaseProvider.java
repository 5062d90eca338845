/*
 * Serves no data: its only work is in onCreate, which runs Firebase setup when push registration
 * reports it is needed, and every data operation returns 0 or null.
 */
package com.facebook.lite.notification;

import X.PushRegistration;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class LiteFirebaseProvider extends ContentProvider {
	@Override
	public final int delete(final Uri uri, final String s, final String[] array) {
	    return 0;
	}
	
	@Override
	public final String getType(final Uri uri) {
	    return null;
	}
	
	@Override
	public final Uri insert(final Uri uri, final ContentValues contentValues) {
	    return null;
	}

	@Override
	public final boolean onCreate() {
		final Context context = getContext();
        // getContext may return null, and in that case the setup check and the setup call are both
        // skipped.
        if (context != null && PushRegistration.needsFirebaseSetup(context)) {
            PushRegistration.setUpFirebase(context);
        }
        // Per the ContentProvider contract, returning false reports that the provider was not
        // successfully loaded, regardless of whether setup ran.
        return false;
	}
	
	@Override
	public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(final Uri uri, final ContentValues contentValues, final String s, final String[] array) {
        return 0;
    }
}
