package com.facebook.stacktracer;

import X._00T;
import X._00h;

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
            _00h.A03("fb_leanstacktracer");
        } catch (UnsatisfiedLinkError e) {
            _00T.A0G("LeanStackTracer", e, "Error loading LeanStackTracer lib.");
        }
    }
}
