/*
 * Decides which files a listing keeps, in one of two modes fixed at construction: mode zero keeps
 * names ending with the stored string, and any other mode keeps directories whose name starts with
 * a prefix built from it.
 */
package com.facebook.redex;

import util.StringBuilders;

import java.io.File;
import java.io.FileFilter;

public class IDxFFilterShape1S1000000_I1 implements FileFilter {
    public final int mode;
    public String value;

    public IDxFFilterShape1S1000000_I1(String str, int i) {
        this.mode = i;
        if (i != 0) {
            this.value = str;
        } else {
            this.value = str;
        }
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        if (this.mode != 0) {
            // Accept session directories named "session_<value>_..." or "sess_<value>_..."
            if (!file.isDirectory()) {
                return false;
            }
            String name = file.getName();
            String str = this.value;
            // The directory is kept if either prefix form matches.
            if (!name.startsWith(StringBuilders.appendAndBuild("_", StringBuilders.builderOf("session_").append(str))) && !file.getName().startsWith(StringBuilders.appendTwoAndBuild(str, "_", StringBuilders.builderOf("sess_")))) {
                return false;
            }
        } else {
            // Accept files whose name ends with the given suffix
            if (file == null || !file.getName().endsWith(this.value)) {
                return false;
            }
        }
        return true;
    }
}
