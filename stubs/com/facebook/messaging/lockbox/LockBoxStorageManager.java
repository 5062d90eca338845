package com.facebook.messaging.lockbox;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the messaging lock box (an encrypted store in a native library that can't be had
 * here): local secrets sit in the app's private "lockbox" preferences, one per key and type.
 */
public final class LockBoxStorageManager {
    public static final LockBoxStorageManager INSTANCE = new LockBoxStorageManager();
    private static volatile SharedPreferences store;

    private LockBoxStorageManager() {
    }

    public static void initialize(Context context) {
        store = context.getSharedPreferences("lockbox", Context.MODE_PRIVATE);
    }

    /** The local secret of this type stored under this key, or null when there is none. */
    public static String lockBoxGetLocalSecret(String key, String typeName) {
        SharedPreferences prefs = store;
        if (prefs == null) {
            throw new IllegalStateException("LockBoxStorageManager.initialize was not called");
        }
        return prefs.getString(typeName + "/" + key, null);
    }
}
