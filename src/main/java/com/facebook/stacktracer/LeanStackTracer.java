/*
 * Declares native routines in the fb_leanstacktracer library that take a raw method pointer or a
 * class object and return numeric results, and loads that library when the class is initialized.
 */
package com.facebook.stacktracer;

import X.NativeLibraryLoader;

import common.Logger;

public class LeanStackTracer {
    
    public static native long disableJniLogException();
    
    public static native long disableJniLogExceptionNougat();
    
    public static native long getArtDexSignature(long methodPointer);
    
    public static native long getArtMarshmallowDexSignature(long methodPointer);
    
    public static native long getArtMarshmallowMethodIdx(long methodPointer);
    
    public static native long getArtNougatOreoMethodIdx(long methodPointer);
    
    public static native long getDalvikMethodIdx(long methodPointer);
    
    public static native int verifyClassObjectNameMarshmallow(Object classObject);
    
    static {
        try {
            NativeLibraryLoader.loadLibrary("fb_leanstacktracer");
        } catch (UnsatisfiedLinkError e) {
            Logger.error("LeanStackTracer", e, "Error loading LeanStackTracer lib.");
        }
    }
}
