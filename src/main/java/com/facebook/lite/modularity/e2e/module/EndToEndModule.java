/*
 * Logs a fixed load message under the E2E tag whenever performOnLoad is called.
 */
package com.facebook.lite.modularity.e2e.module;

import internal.Logger;

public class EndToEndModule {
    public static String E2E_MODULE_TAG = "E2EModule";

    public static void performOnLoad() {
        Logger.log(E2E_MODULE_TAG, "e2e_module_loaded");
    }
}
