/*
 * When Fizz support is enabled, loads and initializes the FizzSocket class through the wrapped app
 * class loader ahead of first use. A missing class is reported rather than thrown.
 */
package com.facebook.lite;

import internal.AppContext;
import internal.LiteClassLoader;
import internal.ErrorReporter;
import internal.FizzSupport;

public class FizzPreloader {
    public static void preload() {
        LiteClassLoader classLoader = LiteClassLoader.wrap(AppContext.getClassLoader());
        if (FizzSupport.isEnabled() == true) {
            try {
                // The true argument runs the class's static initializers now instead of on first
                // use.
                Class.forName(
                        "com.facebook.lite.fizz.wrapper.FizzSocket",
                        true,
                        classLoader);
            } catch (ClassNotFoundException e) {
                ErrorReporter.instance.report(e.toString(), (short) 2, (short) 650);
            }
        }
    }
}
