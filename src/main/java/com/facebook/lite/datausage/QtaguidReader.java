/*
 * Holds one shared File pointing at the kernel's xt_qtaguid network statistics file.
 */
package com.facebook.lite.datausage;

import java.io.File;

public abstract class QtaguidReader {
    public static final File statsFile = new File("/proc/net/xt_qtaguid/stats");
}
