/*
 * Returns one of four strings picked by a fixed selector from the stored Application: the app
 * start time, a saved device identifier, the current process name, or that name's suffix. Each
 * call to get works out the value afresh, and only the device-identifier case writes to the
 * preferences file named after the package.
 */
package com.facebook.redex;

import X.ProcessIdUtil;
import X.AppStartUtil;
import X.Supplier;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class IDxProviderShape23S0100000_I1 implements Supplier {
    /**
     * Values 0 to 2 pick their own cases; any other value falls to the suffix case.
     */
    public final int selector;
    public Object target;

    public IDxProviderShape23S0100000_I1(Application application, int selector) {
        this.selector = selector;
        target = application;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                return Long.toString(AppStartUtil.getAppStartTime((Application)target));
            case 1:
                Context context = (Context)target;
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
                String string = sharedPreferences.getString("device_id", null);
                if (!TextUtils.isEmpty(string)) {
                    return string;
                }
                // Checked only when the first key is empty or missing.
                String string2 = sharedPreferences.getString("primary_dex_device_id_key", null);
                if (!TextUtils.isEmpty(string2)) {
                    return string2;
                }
                // The random identifier is stored so that later calls find it under the second
                // key.
                string2 = UUID.randomUUID().toString();
                sharedPreferences.edit().putString("primary_dex_device_id_key", string2).apply();
                return string2;
            case 2:
                return ProcessIdUtil.getProcessName((Context)target);
            default:
                // Part after the ':' separator, or empty if there is none
                String s = ProcessIdUtil.getProcessName((Context)target);
                if (s != null) {
                    // For example, "com.app:remote" gives "remote", and a name with no ':' gives
                    // length 1.
                    final String[] split = s.split(":");
                    if (split.length > 1) {
                        return split[1];
                    }
                }
                return "";
        }
    }
}
