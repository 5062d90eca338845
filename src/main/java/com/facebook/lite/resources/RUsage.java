/*
 * Holds resource-usage counters named after the POSIX rusage fields, with CPU times split into
 * seconds and microseconds, and is the output argument of NativeHelpers.getrusage. The static
 * field reads NativeHelpers.INSTANCE, so initializing this class also initializes NativeHelpers
 * and loads its native library.
 */
package com.facebook.lite.resources;

public class RUsage {
    public static final NativeHelpers nativeHelpers = NativeHelpers.INSTANCE;
    public long ru_inblock;
    public long ru_majflt;
    public long ru_maxrss;
    public long ru_minflt;
    public long ru_nivcsw;
    public long ru_nvcsw;
    public long ru_oublock;
    public long ru_stime_sec;
    public long ru_stime_usec;
    public long ru_utime_sec;
    public long ru_utime_usec;

    public RUsage() {}

    public RUsage(int i) {}
}
