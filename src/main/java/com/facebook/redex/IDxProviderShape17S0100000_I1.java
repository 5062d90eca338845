/*
 * Supplies one of several identifier strings, chosen by the kind fixed at construction and taken
 * from the application held in source; each get call computes it again, and kind 1 persists a
 * generated UUID in shared preferences so later calls return the same one.
 */
package com.facebook.redex;

import X.AppUtil;
import X.DeviceUtil;
import X.Provider;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class IDxProviderShape17S0100000_I1 implements Provider {
    public final int kind;
    public Object source;

    public IDxProviderShape17S0100000_I1(Application application, int i) {
        this.kind = i;
        this.source = application;
    }

    @Override // X.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Long.toString(AppUtil.getId((Application) this.source));
            case 1:
                // Reads the private preferences file named after the package.
                SharedPreferences sharedPreferences = ((Context) this.source).getSharedPreferences(((Context) this.source).getPackageName(), 0);
                String string = sharedPreferences.getString("device_id", null);
                if (TextUtils.isEmpty(string)) {
                    // Falls back from device_id to primary_dex_device_id_key; if both are empty or
                    // missing, a random UUID is stored with apply, so a later call reads it back.
                    string = sharedPreferences.getString("primary_dex_device_id_key", null);
                    if (TextUtils.isEmpty(string)) {
                        String uuid = UUID.randomUUID().toString();
                        sharedPreferences.edit().putString("primary_dex_device_id_key", uuid).apply();
                        return uuid;
                    }
                    return string;
                }
                return string;
            case 2:
                return DeviceUtil.getSettingsId((Context) this.source);
            default:
                // Any kind other than 0 to 2 returns the text between the first and second colon
                // of the settings id, so "a:b:c" gives "b"; null or no colon gives "".
                String settingsId = DeviceUtil.getSettingsId((Context) this.source);
                String str = "";
                if (settingsId != null) {
                    String[] split = settingsId.split(":");
                    if (split.length > 1) {
                        str = split[1];
                    }
                }
                return str;
        }
    }
}
