/*
 * Gives the app one phone id. The first A04 call reads it from the app's preferences, or makes a
 * random one and saves it with its creation time, then caches it for later calls.
 */
package com.facebook.lite.deviceid;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps the app's phone id: a random id made on first use and kept in the app's preferences.
 */
public final class FbLitePhoneIdStore {
    private static final FbLitePhoneIdStore INSTANCE = new FbLitePhoneIdStore();
    private static final String KEY_ID = "phone_id";
    private static final String KEY_TIME = "phone_id_timestamp";
    private PhoneId phoneId;

    public static FbLitePhoneIdStore A00() {
        return INSTANCE;
    }

    /**
     * Synchronized so that racing first calls create and save only one id.
     */
    public synchronized PhoneId A04() {
        if (phoneId == null) {
            SharedPreferences prefs = internal.LitePrefs.prefs();
            String id = prefs.getString(KEY_ID, null);
            long time = prefs.getLong(KEY_TIME, 0L);
            if (id == null) {
                id = UUID.randomUUID().toString();
                time = System.currentTimeMillis();
                prefs.edit().putString(KEY_ID, id).putLong(KEY_TIME, time).apply();
            }
            phoneId = new PhoneId(id, time);
        }
        return phoneId;
    }
}
