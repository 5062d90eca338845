/*
 * Content provider that answers read-only queries for install referrer data, keyed by an app id in
 * the URI path. Insert, update, delete and getType do nothing. A query gets an answer only when an
 * experiment flag is on, the URI ends in one numeric segment, and the calling package name can be
 * resolved. With no selection it looks up the local record for that app id and caller, then asks
 * up to three other referrer providers in turn and hands each one the best record found so far.
 * With the fixed three-argument selection it acts as one of those peers and returns its own record
 * only when that record beats the caller's. The result is a MatrixCursor with referrer, is_ct and
 * timestamp columns holding either one row or none.
 */
package com.facebook.lite.metainstallreferrer;

import X.AppState;
import X.ContentQueries;
import X.ExperimentConfig;
import X.ReferrerDatabase;
import X.ReferrerLogger;
import X.ReferrerRecord;
import X.ReferrerStore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Process;
import android.text.TextUtils;

public class InstallReferrerProvider extends ContentProvider {
    /**
     * Filled in onCreate: match code 1 means a single numeric path segment under this provider's
     * authority, and any other URI gives -1.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(-1);

    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public final String getType(Uri uri) {
        return null;
    }

    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public final boolean onCreate() {
        uriMatcher.addURI("com.facebook.lite.provider.InstallReferrerProvider", "#", 1);
        return true;
    }

    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ReferrerStore referrerStore = ReferrerStore.INSTANCE;
        referrerStore.ensureInitialized();
        // The cursor is built first so that every exit returns it, left empty when any check
        // fails.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"install_referrer", "is_ct", "actual_timestamp"});
        // The gate is read from the experiment config and defaults to false; attempt_query is
        // logged before the gate, so queries made while disabled are still recorded.
        boolean enabled = ExperimentConfig.getInstance().getBoolean(4611705741185646592L, false);
        ReferrerLogger.log(-1L, "attempt_query", uri.toString(), null);
        if (enabled) {
            referrerStore.ensureInitialized();
            if (uriMatcher.match(uri) == 1) {
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    ReferrerLogger.log(-1L, "query", "0", "appID is null");
                } else {
                    Context context = getContext();
                    PackageManager packageManager = context.getPackageManager();
                    // The caller is identified by the Binder calling UID, not by anything in the
                    // request; a null package manager is handled like an unknown caller.
                    String nameForUid = packageManager != null ? packageManager.getNameForUid(Binder.getCallingUid()) : null;
                    if (nameForUid == null) {
                        ReferrerLogger.log(-1L, "query", lastPathSegment, "package name is null");
                    } else {
                        ReferrerDatabase referrerDatabase = AppState.instance.referrerDatabase;
                        ReferrerRecord referrerRecord = null;
                        if (selection == null || TextUtils.isEmpty(selection)) {
                            if (referrerDatabase != null) {
                                referrerRecord = referrerDatabase.lookup(lastPathSegment, nameForUid);
                            }
                            // Prefer newer records served by the other apps' referrer providers.
                            ReferrerRecord findReferrer = findReferrer(referrerRecord, lastPathSegment, nameForUid, "com.acmeapps.contentprovider.InstallReferrerProvider");
                            ReferrerRecord findReferrer2 = findReferrer(findReferrer, lastPathSegment, nameForUid, "com.acmeapps.katana.provider.InstallReferrerProvider");
                            ReferrerRecord findReferrer3 = findReferrer(findReferrer2, lastPathSegment, nameForUid, "com.facmeappsk.wakizashi.provider.InstallReferrerProvider");
                            // At most one row is returned: the record left at the end of the
                            // chain, which may be the local record when no peer replaced it.
                            if (findReferrer3 != null) {
                                ReferrerLogger.log(findReferrer3.isCt, "query", lastPathSegment, null);
                                matrixCursor.addRow(new String[]{findReferrer3.installReferrer, "" + findReferrer3.isCt, "" + findReferrer3.actualTimestamp});
                            }
                        } else if (selection.equals("is_ct = ? AND actual_timestamp = ? AND package_name = ?") && selectionArgs != null && 3 == selectionArgs.length) {
                            String isCtArg = selectionArgs[0];
                            int i = 0;
                            try {
                                // An is_ct or timestamp that cannot be parsed becomes 0, the same
                                // as a caller that sent no record.
                                i = Integer.parseInt(isCtArg);
                            } catch (NumberFormatException unused) {
                            }
                            String timestampArg = selectionArgs[1];
                            long j = 0;
                            try {
                                j = Long.parseLong(timestampArg);
                            } catch (NumberFormatException unused2) {
                            }
                            String packageNameArg = selectionArgs[2];
                            // A caller can ask about another package only when its own package
                            // name equals the argument or it is signed with the same certificate
                            // as this app.
                            if (referrerDatabase != null && (nameForUid.equals(packageNameArg) || packageManager.checkSignatures(Binder.getCallingUid(), Process.myUid()) == PackageManager.SIGNATURE_MATCH)) {
                                ReferrerRecord lookup = referrerDatabase.lookup(lastPathSegment, packageNameArg);
                                if (lookup != null) {
                                    int i2 = lookup.isCt;
                                    // The local record is returned only when it improves on the
                                    // caller's: a CT record beats a non-CT one, and with equal
                                    // is_ct a strictly newer timestamp wins. If the caller sends
                                    // is_ct 0 and timestamp 500, a local is_ct 1 always wins, a
                                    // local is_ct 0 at 600 wins, and a local is_ct 0 at 500 does
                                    // not.
                                    if ((i2 == 1 && i == 0) || (i2 == i && lookup.actualTimestamp > j)) {
                                        matrixCursor.addRow(new String[]{lookup.installReferrer, "" + i2, "" + lookup.actualTimestamp});
                                        ReferrerLogger.log(i2, "query", lastPathSegment, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return matrixCursor;
    }

    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Returns the given record unchanged when no provider is installed for the authority, the
     * query returns null, no row comes back or the referrer is null; otherwise it returns a new
     * record built from the peer's first row. A null input record is sent as is_ct 0 and timestamp
     * 0.
     */
    private ReferrerRecord findReferrer(ReferrerRecord referrerRecord, String appId, String packageName, String authority) {
        Context context = getContext();
        if (context == null || context.getPackageManager() == null || context.getPackageManager().resolveContentProvider(authority, 0) == null) {
            return referrerRecord;
        }
        Uri parse = Uri.parse("content://" + authority + "/" + appId);
        String[] projection = {"install_referrer", "is_ct", "actual_timestamp"};
        Cursor query = ContentQueries.query(context.getContentResolver(), parse, "is_ct = ? AND actual_timestamp = ? AND package_name = ?", null, projection, new String[]{"" + (referrerRecord != null ? referrerRecord.isCt : 0), "" + (referrerRecord != null ? referrerRecord.actualTimestamp : 0), packageName});
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex("install_referrer");
                    int columnIndex2 = query.getColumnIndex("is_ct");
                    int columnIndex3 = query.getColumnIndex("actual_timestamp");
                    String string = query.getString(columnIndex);
                    int i = query.getInt(columnIndex2);
                    long j = query.getLong(columnIndex3);
                    if (string != null) {
                        return new ReferrerRecord(appId, string, i, j);
                    }
                }
            } finally {
                // Once a cursor is opened it is always closed, including when the method returns
                // early from inside the try.
                query.close();
            }
        }
        return referrerRecord;
    }
}
