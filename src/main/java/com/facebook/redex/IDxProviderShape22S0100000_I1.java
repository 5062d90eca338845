/*
 * Returns one of four values chosen by the fixed selector: an install id as text, a device id kept
 * in shared preferences, the app info string, or the second field of that app info. Every case
 * casts the held object to Application or Context, so it must remain one.
 */
package com.facebook.redex;

import X.AppInfoUtils;
import X.InstallIdUtils;
import X.Provider;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class IDxProviderShape22S0100000_I1 implements Provider {
    public final int kind;
    public Object owner;

    public IDxProviderShape22S0100000_I1(Application thiz, int kind) {
        owner = thiz;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        String string;
        switch (kind) {
            case 0:
                return Long.toString(InstallIdUtils.getInstallId((Application)owner));
            case 1:
                {
                    Context context = (Context)owner;
                    // Preferences are read from the file named after the package, in private mode
                    // (0).
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
                    // The "device_id" entry wins; the method's own key is only consulted when that
                    // one is missing or empty.
                    string = sharedPreferences.getString("device_id", null);
                    if (TextUtils.isEmpty(string)) {
                        string = sharedPreferences.getString("primary_dex_device_id_key", null);
                        if (TextUtils.isEmpty(string)) {
                            // No stored id yet: generate one and persist it
                            String uid = UUID.randomUUID().toString();
                            // apply() saves in the background, so later calls find and return this
                            // same id.
                            sharedPreferences.edit().putString("primary_dex_device_id_key", uid).apply();
                            return uid;
                        }
                    }
                    return string;
                }
            case 2:
                {
                    return AppInfoUtils.getAppInfo((Context)owner);
                }
            default :
                {
                    // Second colon-separated field of the app info, or empty
                    String appInfo = AppInfoUtils.getAppInfo((Context)owner);
                    string = "";
                    if (appInfo != null) {
                        // For example, "a:b:c" gives "b", while "a" without a colon leaves the
                        // empty string.
                        String[] split = appInfo.split(":");
                        if (split.length > 1) {
                            string = split[1];
                        }
                    }
                    return string;
                }
        }
    }
}
