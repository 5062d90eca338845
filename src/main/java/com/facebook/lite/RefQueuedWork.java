/*
 * Reaches private static members of the platform QueuedWork class through reflection and caches
 * them in public static fields. isSupported does the lookup once and records the outcome, so it
 * must run and return true before getHandler, getLock, getSWork or replaceSWorkAndSFinishers,
 * which read those fields without checks. The replace method swaps both lists while holding the
 * class's own lock.
 */
package com.facebook.lite;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;

// Accesses the internals of android.app.QueuedWork via reflection.
public class RefQueuedWork {
    public static final String CLASS_NAME = "android.app.QueuedWork";
    public static Handler sHandler;
    public static Object sLock;
    public static Field f_sWork;
    public static Field f_sFinishers;
    /**
     * Null until isSupported first runs; afterwards it holds the cached answer, so the reflective
     * lookup is tried only once.
     */
    public static Boolean sIsSupported;

    public static Handler getHandler() {
        //noinspection ConstantConditions
        return sHandler;
    }

    public static Object getLock() {
        //noinspection ConstantConditions
        return sLock;
    }

    /**
     * Passing null to get reads a static field; the cast is unchecked, so a list holding other
     * element types fails only when an element is used.
     */
    @SuppressWarnings("unchecked")
    public static LinkedList<Runnable> getSWork() throws IllegalAccessException {
        //noinspection ConstantConditions
        return (LinkedList<Runnable>) f_sWork.get(null);
    }

    public static boolean isSupported() {
        Boolean isSupported = sIsSupported;
        if (isSupported != null) {
            return isSupported;
        }

        try {
            Class<?> cls = Class.forName(CLASS_NAME);
            Field handlerField = cls.getDeclaredField("sHandler");
            handlerField.setAccessible(true);
            sHandler = (Handler) handlerField.get(null);

            // Newer platform versions create the handler lazily through getHandler()
            if (sHandler == null) {
                Method getHandlerMethod = cls.getDeclaredMethod("getHandler");
                getHandlerMethod.setAccessible(true);
                sHandler = (Handler) getHandlerMethod.invoke(null);

                // Neither the field nor the method yielded a handler, so the class counts as
                // unsupported.
                if (sHandler == null) {
                    return sIsSupported = false;
                }
            }

            Field lockField = cls.getDeclaredField("sLock");
            lockField.setAccessible(true);
            sLock = lockField.get(null);

            f_sWork = cls.getDeclaredField("sWork");
            f_sWork.setAccessible(true);

            f_sFinishers = cls.getDeclaredField("sFinishers");
            f_sFinishers.setAccessible(true);

            return sIsSupported = true;
        } catch (Throwable e) {
            return sIsSupported = false;
        }
    }

    @SuppressWarnings("SynchronizationOnLocalVariableOrMethodParameter")
    public static void replaceSWorkAndSFinishers(LinkedList<Runnable> sWork, LinkedList<Runnable> sFinishers)
            throws IllegalAccessException {
        //noinspection ConstantConditions
        synchronized (sLock) {
            //noinspection ConstantConditions
            f_sWork.set(null, sWork);
            //noinspection ConstantConditions
            f_sFinishers.set(null, sFinishers);
        }
    }
}
