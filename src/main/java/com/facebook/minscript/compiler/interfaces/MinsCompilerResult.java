package com.facebook.minscript.compiler.interfaces;

/**
 * What the native script compiler hands back from a compile with source offsets.
 */
public class MinsCompilerResult {
}
