/*
 * Declares two native compile entry points that take source bytes and boolean flags and are backed
 * by a JNI library.
 */
package com.facebook.minscript.compiler;

import X.NativeLibraryLoader;

import com.facebook.minscript.compiler.interfaces.MinsCompilerResult;

import java.nio.ByteBuffer;

public class MinsCompilerImpl$Helper {
    public static native ByteBuffer doCompile(byte[] source, boolean firstOption);

    public static native MinsCompilerResult doCompileWithLispyOffsets(byte[] source, boolean firstOption, boolean secondOption);

    static {
        // Runs once at class initialization, so both natives are bound before any call.
        NativeLibraryLoader.loadLibrary("minscompiler-jni");
    }
}
