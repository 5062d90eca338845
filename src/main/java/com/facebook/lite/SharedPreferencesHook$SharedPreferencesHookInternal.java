/*
 * Uses reflection to reach Android's QueuedWork pending-work collection and to replace the main
 * ActivityThread handler's callback with a HookCallback instance. Any existing callback is kept in
 * sOriginalCallback. init does the collection lookup first and installs the callback only when the
 * collection was found. The access$ methods expose both static fields.
 */
package com.facebook.lite;

import android.os.Handler;

import java.lang.reflect.Field;
import java.util.Collection;

public class SharedPreferencesHook$SharedPreferencesHookInternal {
    public static Collection sPendingWorkFinishers;
    public static Handler.Callback sOriginalCallback;

    public static Handler.Callback access$100() {
        return sOriginalCallback;
    }

    public static Collection access$200() {
        return sPendingWorkFinishers;
    }

    /**
     * Returns the same field name that extractPendingWorkFinishersField looks up.
     */
    public static String getPendingWorkFinishersFieldName() {
        return "sWork";
    }

    public static void extractPendingWorkFinishersField() {
        try {
            Class<?> cls = Class.forName("android.app.QueuedWork");
            Field declaredField = cls.getDeclaredField("sWork");
            declaredField.setAccessible(true);
            // The field is static, so it is read with a null receiver. Any failure leaves
            // sPendingWorkFinishers null, which makes init skip the hook.
            sPendingWorkFinishers = (Collection) declaredField.get(null);
        } catch (Throwable th) {
        }
    }

    public static void installHandlerCallback() {
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Object invoke = cls.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Field declaredField = cls.getDeclaredField("mH");
            declaredField.setAccessible(true);
            Handler handler = (Handler) declaredField.get(invoke);
            Field declaredField2 = Handler.class.getDeclaredField("mCallback");
            declaredField2.setAccessible(true);
            Object obj = declaredField2.get(handler);
            // A null existing callback is not stored, so sOriginalCallback keeps whatever it held
            // before.
            if (obj != null) {
                sOriginalCallback = (Handler.Callback) obj;
            }
            // HookCallback is created by name through its no-arg constructor before the set call.
            // Any reflection failure therefore leaves the handler's callback unchanged, and the
            // error is swallowed.
            declaredField2.set(handler, Class.forName("com.facebook.lite.SharedPreferencesHook$SharedPreferencesHookInternal$HookCallback").getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Throwable th) {
        }
    }

    public static void init() {
        extractPendingWorkFinishersField();
        if (sPendingWorkFinishers != null) {
            installHandlerCallback();
        }
    }
}
