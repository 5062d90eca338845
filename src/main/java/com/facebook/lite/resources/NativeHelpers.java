/*
 * Gives Java access to routines in the lite_resources_native_helpers library: clock reads,
 * committing, refreshing, advising and freeing memory, page size, resource usage, and starting and
 * stopping busy-waiting threads. The static block loads the library when the class is first
 * initialized, so it runs before any native method here can be called. A shared INSTANCE is built
 * with the int constructor.
 */
package com.facebook.lite.resources;

import X.NativeLibraryLoader;

public class NativeHelpers {
    public static final NativeHelpers INSTANCE = new NativeHelpers(0);

    static {
        NativeLibraryLoader.loadLibrary("lite_resources_native_helpers");
    }

    public NativeHelpers() {}

    public static NativeHelpers getInstance() {
        return INSTANCE;
    }

    public static native long getClockNs(int clockId);

    public native long commitMemory(long size);

    public native long createAndStartBusyWaitingThreads(int numThreads, int oidThreadCapacity);

    public native boolean freeMemory(long address);

    public native long getpagesize();

    public native void getrusage(RUsage output, int who);

    public native boolean madviseMemoryRange(long address, long length, int advice);

    public native void refreshMemory(long address);

    public native void stopAndDestroyBusyWaitingThreads(long handle);

    public NativeHelpers(int i) {}
}
