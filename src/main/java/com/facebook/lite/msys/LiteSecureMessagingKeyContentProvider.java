/*
 * Answers one read-only query by returning a stored shared secret, after checking that a context
 * exists and that the signature check passes. The KeyManager, wrapping a SecretStore over
 * LockBoxStorageManager and an allow list, is built on the first query that gets that far and kept
 * in a field. The URI's first two path segments name the secret type and the key, and the value
 * comes back as a one-row cursor with a sharedKey column. Insert, update, delete and getType do
 * nothing.
 */
package com.facebook.lite.msys;

import common.AllowList;
import common.AppContext;
import common.ErrorReporting;
import common.KeyManager;
import common.Preconditions;
import common.ProviderHooks;
import common.SecretStore;
import common.SecretType;
import common.SecretTypes;
import common.SignatureChecker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.facebook.messaging.lockbox.LockBoxStorageManager;

import java.util.List;
import java.util.Set;

public class LiteSecureMessagingKeyContentProvider extends ContentProvider {
    /**
     * Null until the first query that passes both checks builds it; later queries reuse it.
     */
    public KeyManager keyManager;

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        KeyManager keyManager;
        Context context;
        ProviderHooks.INSTANCE.ensureInitialized();
        context = getContext();
        if (context == null) {
            ErrorReporting.reporter.softReport("LiteSecureMessagingKeyContentProvider", new RuntimeException("Context is null"), (short) 964);
            return null;
        } else if (!SignatureChecker.isSignatureValid(context)) {
            ErrorReporting.reporter.softReport("LiteSecureMessagingKeyContentProvider", new RuntimeException("Signatures permission check failed, it doesn't match FOAs signature"), (short) 965);
            return null;
        } else {
            keyManager = this.keyManager;
            if (keyManager == null) {
                Context appContext = AppContext.getAppContext();
                Set set = SecretStore.DEFAULT_ALLOWED;
                AllowList allowList = new AllowList(set);
                LockBoxStorageManager lockBoxStorageManager = LockBoxStorageManager.INSTANCE;
                // The storage manager is initialized with the application context before the
                // SecretStore wraps it.
                LockBoxStorageManager.initialize(appContext);
                SecretStore secretStore = new SecretStore(lockBoxStorageManager, allowList);
                keyManager =  new KeyManager(secretStore);
                this.keyManager = keyManager;
            }
            Preconditions.checkIndex(uri, 0);
            List pathSegments = uri.getPathSegments();
            // A URI with fewer than two segments, such as one naming only a type, yields null;
            // segments after the second are ignored.
            if (pathSegments.size() < 2) {
                return null;
            }
            String typeName = (String) pathSegments.get(0);
            String cryptKey = (String) pathSegments.get(1);
            SecretStore secretStore = keyManager.keyStore;
            Preconditions.checkNotNull(typeName);
            Preconditions.checkNotNull(cryptKey);
            Preconditions.checkIndex(typeName, 0);
            Preconditions.checkIndex(cryptKey, 1);
            // The type must both resolve by name and appear in the store's allow list; an unknown
            // name, a known but disallowed type and a missing secret all return null.
            SecretType secretType = SecretTypes.fromName(typeName);
            if (secretType != null && secretStore.allowList.allowed.contains(secretType)) {
                // The lookup is a static call that takes the second segment and then the first;
                // the store fetched above is used only for its allow list.
                String localSecretForUser = LockBoxStorageManager.lockBoxGetLocalSecret(cryptKey, typeName);
                if (localSecretForUser != null) {
                    String[] columns = {"sharedKey"};
                    MatrixCursor matrixCursor = new MatrixCursor(columns);
                    matrixCursor.addRow(new String[]{localSecretForUser});
                    return matrixCursor;
                }
                return null;
            }
            return null;
        }
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
