/*
 * Holds the state of one performance event: marker and instance identity, a monotonic start time
 * in nanoseconds with a duration, flag and metadata bitmasks, tags, typed annotations,
 * intermediate points and optional perf stats. The static factories build either an active event,
 * which also carries sampling, metadata and health-counter data, or an inactive one with only
 * identity and timing. Callers then add annotations, points and tags, call generateStartPerfStats
 * before generateStopPerfStats so the stop step can turn start readings into deltas, and set the
 * duration. Run as a Runnable with a logger set, the event builds a log event from itself and
 * hands it to the dispatcher. withLock runs caller code while holding the event's own lock.
 */
package com.facebook.quicklog;

import shared.AnnotationsList;
import shared.ClientLibrary;
import shared.DefaultAnnotationsList;
import shared.EventLock;
import shared.EventLogger;
import shared.HealthCounters;
import shared.IntermediatePoints;
import shared.LitePerfStats;
import shared.LockConfig;
import shared.LogEventDispatcher;
import shared.LogEventFactory;
import shared.MarkerRegistry;
import shared.MetadataList;
import shared.NativeLibraries;
import shared.PerfStats;
import shared.PerfStatsExtras;
import shared.PivotData;
import shared.PointData;
import shared.ProcStatReader;
import shared.ProviderDataArray;
import shared.QuickEvent;
import shared.SizedLongBuffer;
import shared.SystemStats;
import shared.SystemStatsReader;
import shared.ThreadStatsReader;
import shared.ThreadStatsSnapshot;
import shared.Tracer;

import X.EventPriority;
import X.NullChecks;

import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Fields are public and are written directly as well as through setters; in this class only
 * getAnnotationsCount and withLock take a lock, so callers that share an event across threads
 * coordinate through withLock.
 */
public class QuickEventImpl implements Runnable, QuickEvent {
    public short mActionId;
    public final AnnotationsList mAnnotationsList;
    public ClientLibrary mClientLibrary;
    public ProviderDataArray mDataProviderStartData;
    public ProviderDataArray mDataProviderStopData;
    /**
     * Elapsed time in nanoseconds; 0 at allocation until setDurationNs, and added to the start
     * time by the final-timestamp getters.
     */
    public long mDurationNs;
    /**
     * Bitmask of metadata categories; isMetadataProviderEnabled maps provider i to bit i-1.
     */
    public long mEnabledMetadataCategories;
    /**
     * Written by both setEventLevel and setLevel, and read by both getEventLevel and getLevel.
     */
    public int mEventLevel = 0;
    /**
     * Bit value 2 marks a user-flow marker, which makes getMarkerType return 2.
     */
    public int mFlags;
    /**
     * Placed in the upper 32 bits of generateMarkerData.
     */
    public int mInstanceKey;
    public IntermediatePoints mIntermediatePoints;
    public boolean mIsActive;
    public boolean mIsAlwaysOn;
    public boolean mIsMissingConfig;
    public String mJoinId;
    /**
     * Built from the LockConfig passed to the constructor and used only by withLock.
     */
    public final EventLock mLock;
    public EventLogger mLogger;
    /**
     * Fills the lower 32 bits of generateMarkerData; its upper 16 bits are returned as the module
     * id.
     */
    public int mMarkerId;
    public MetadataList mMetadataList;
    /**
     * Start time, converted to nanoseconds from whatever unit the factory received.
     */
    public long mMonotonicTimestampNs;
    public PerfStats mPerfStats;
    public PivotData mPivotData;
    public int mRestarted;
    public boolean mRetainOnExit;
    public String mSamplingBasis;
    public long mSamplingSpec;
    public String mSubType;
    public boolean mSurviveUserSwitch;
    /**
     * Joined with commas by getTagsAsString; duplicates are kept.
     */
    public final ArrayList mTags;
    public long mTimestampMs;
    /**
     * Set to -1 by the constructor until setTtl is called.
     */
    public long mTtl;
    public int mUniqueIdentifier;
    public String mUniqueMarkerIdDebugOnly;
    /**
     * Once false it stays false, because updateUsingAutoTime only ANDs new values in.
     */
    public boolean mUsingAutoTime;
    public HealthCounters mHealthCounters;
    public boolean mTrackedForLoss;

    /**
     * Delegates with no health counters, as allocateInactiveEvent also does.
     */
    public QuickEventImpl(LockConfig lockConfig) {
        this(lockConfig, null);
    }

    /**
     * Every event owns a fresh tag list, annotation list and lock, so no two events share mutable
     * collections or locking.
     */
    public QuickEventImpl(LockConfig lockConfig, HealthCounters healthCounters) {
        this.mTtl = -1;
        ArrayList arrayList = new ArrayList();
        this.mTags = arrayList;
        this.mAnnotationsList = new DefaultAnnotationsList(0);
        this.mLock = new EventLock(lockConfig);
        this.mHealthCounters = healthCounters;
    }

    /**
     * Appends items separated by commas with no trailing comma: size counts the items still to
     * write, so the last item sees size 1 and gets no comma. For ["a","b","c"] the output is
     * "a,b,c"; an empty list appends nothing. Each element is cast to String.
     */
    public static void addToTagsString(List list, StringBuilder sb) {
        int size = list.size();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            if (size > 1) {
                sb.append(',');
            }
            size--;
        }
    }

    /**
     * Same as the full overload with joinId and samplingBasis left null.
     */
    public static QuickEventImpl allocateActiveEvent(int markerId, int instanceKey, int uniqueIdentifier, long samplingSpec, long enabledMetadataCategories, boolean isAlwaysOn, boolean isMissingConfig, long monotonicTimestamp, TimeUnit timeUnit, boolean usingAutoTime, long timestampMs, int flags, boolean retainOnExit, HealthCounters healthCounters, LockConfig lockConfig) {
        return allocateActiveEvent(markerId, instanceKey, uniqueIdentifier, samplingSpec, enabledMetadataCategories, isAlwaysOn, isMissingConfig, monotonicTimestamp, timeUnit, usingAutoTime, timestampMs, flags, retainOnExit, null, null, healthCounters, lockConfig);
    }

    /**
     * Builds an event marked active, with sampling spec, metadata categories and health counters,
     * inside a trace section. The start time is converted to nanoseconds, so 5 in MILLISECONDS
     * becomes 5,000,000; TimeUnit.toNanos saturates at Long.MAX_VALUE instead of overflowing. The
     * duration starts at 0.
     */
    public static QuickEventImpl allocateActiveEvent(int markerId, int instanceKey, int uniqueIdentifier, long samplingSpec, long enabledMetadataCategories, boolean isAlwaysOn, boolean isMissingConfig, long monotonicTimestamp, TimeUnit timeUnit, boolean usingAutoTime, long timestampMs, int flags, boolean retainOnExit, String joinId, String samplingBasis, HealthCounters healthCounters, LockConfig lockConfig) {
        Tracer.beginTrace("qpl.QuickEvent.allocateActiveEvent");
        QuickEventImpl quickEventImpl = new QuickEventImpl(lockConfig, healthCounters);
        quickEventImpl.mMarkerId = markerId;
        quickEventImpl.mSamplingSpec = samplingSpec;
        quickEventImpl.mEnabledMetadataCategories = enabledMetadataCategories;
        quickEventImpl.mIsAlwaysOn = isAlwaysOn;
        quickEventImpl.mIsMissingConfig = isMissingConfig;
        quickEventImpl.mMonotonicTimestampNs = timeUnit.toNanos(monotonicTimestamp);
        quickEventImpl.mUsingAutoTime = usingAutoTime;
        quickEventImpl.mTimestampMs = timestampMs;
        quickEventImpl.mInstanceKey = instanceKey;
        quickEventImpl.mUniqueIdentifier = uniqueIdentifier;
        quickEventImpl.mFlags = flags;
        quickEventImpl.mIsActive = true;
        quickEventImpl.mRetainOnExit = retainOnExit;
        quickEventImpl.mDurationNs = 0;
        quickEventImpl.mJoinId = joinId;
        quickEventImpl.mSamplingBasis = samplingBasis;
        Tracer.endTrace();
        return quickEventImpl;
    }

    /**
     * Builds an event that leaves mIsActive false and has no sampling spec, metadata categories,
     * always-on or missing-config flags, join id or health counters; only identity, timing, flags
     * and retain-on-exit are set.
     */
    public static QuickEventImpl allocateInactiveEvent(int markerId, int instanceKey, long monotonicTimestamp, TimeUnit timeUnit, boolean usingAutoTime, long timestampMs, int uniqueIdentifier, int flags, boolean retainOnExit, LockConfig lockConfig) {
        Tracer.beginTrace("qpl.QuickEvent.allocateInactiveEvent");
        QuickEventImpl quickEventImpl = new QuickEventImpl(lockConfig, null);
        quickEventImpl.mMarkerId = markerId;
        quickEventImpl.mInstanceKey = instanceKey;
        quickEventImpl.mMonotonicTimestampNs = timeUnit.toNanos(monotonicTimestamp);
        quickEventImpl.mUsingAutoTime = usingAutoTime;
        quickEventImpl.mTimestampMs = timestampMs;
        quickEventImpl.mUniqueIdentifier = uniqueIdentifier;
        quickEventImpl.mFlags = flags;
        quickEventImpl.mRetainOnExit = retainOnExit;
        quickEventImpl.mDurationNs = 0;
        Tracer.endTrace();
        return quickEventImpl;
    }

    /**
     * Appends one point to the lazily created parallel arrays at index count and returns that
     * index. The time is stored in nanoseconds. The unit and the string must be non-null, and
     * pointData must be null or already locked, otherwise IllegalStateException is thrown.
     */
    public int addPoint(long time, TimeUnit timeUnit, boolean booleanValue, int i, String str, PointData pointData, ProviderDataArray providerData) {
        IntermediatePoints points = ensurePoints();
        NullChecks.checkNotNull(timeUnit, 1);
        NullChecks.checkNotNull(str, 4);
        int count = points.count;
        int capacity = points.capacity;
        if (count == capacity) {
            // Grow all parallel arrays by half of the current capacity
            int max = capacity + (capacity >> 1);
            long[] timestamps = points.timestamps;
            // Each array is checked on its own, so an array that is already long enough is kept as
            // is rather than copied.
            if (timestamps.length < max) {
                long[] grownTimestamps = Arrays.copyOf(timestamps, max);
                NullChecks.checkNotNull(grownTimestamps);
                points.timestamps = grownTimestamps;
            }
            boolean[] booleanValues = points.booleanValues;
            if (booleanValues.length < max) {
                boolean[] grownBooleanValues = Arrays.copyOf(booleanValues, max);
                NullChecks.checkNotNull(grownBooleanValues);
                points.booleanValues = grownBooleanValues;
            }
            String[] stringValues = points.stringValues;
            if (stringValues.length < max) {
                Object[] grownStringValues = Arrays.copyOf(stringValues, max);
                NullChecks.checkNotNull(grownStringValues);
                points.stringValues = (String[]) grownStringValues;
            }
            PointData[] pointDataArray = points.pointData;
            if (pointDataArray.length < max) {
                Object[] grownPointData = Arrays.copyOf(pointDataArray, max);
                NullChecks.checkNotNull(grownPointData);
                points.pointData = (PointData[]) grownPointData;
            }
            int[] intValues = points.intValues;
            if (intValues.length < max) {
                int[] grownIntValues = Arrays.copyOf(intValues, max);
                NullChecks.checkNotNull(grownIntValues);
                points.intValues = grownIntValues;
            }
            ProviderDataArray[] dataProviders = points.dataProviders;
            if (dataProviders.length < max) {
                Object[] grownDataProviders = Arrays.copyOf(dataProviders, max);
                NullChecks.checkNotNull(grownDataProviders);
                points.dataProviders = (ProviderDataArray[]) grownDataProviders;
            }
            // Recorded only after every array holds at least max slots, so the next count ==
            // capacity check matches the real array sizes.
            points.capacity = max;
        }
        if (pointData == null || pointData.locked) {
            points.timestamps[points.count] = timeUnit.toNanos(time);
            points.booleanValues[points.count] = booleanValue;
            points.stringValues[points.count] = str;
            points.pointData[points.count] = pointData;
            points.intValues[points.count] = i;
            points.dataProviders[points.count] = providerData;
            // Returns the index before incrementing: the first point returns 0 and leaves count at
            // 1.
            return points.count++;
        }
        throw new IllegalStateException("PointData should be locked before passing to the storage");
    }

    /**
     * Treats the time as milliseconds.
     */
    public int addPoint(long time, boolean booleanValue, int i, String str, PointData pointData, ProviderDataArray providerData) {
        return addPoint(time, TimeUnit.MILLISECONDS, booleanValue, i, str, pointData, providerData);
    }

    /**
     * No check for null or duplicates.
     */
    public void addTag(String str) {
        this.mTags.add(str);
    }

    /**
     * A null or empty list is ignored; otherwise every element is appended in order.
     */
    public void addTags(List list) {
        if (list != null && !list.isEmpty()) {
            this.mTags.addAll(list);
        }
    }

    /**
     * Each annotate overload forwards to the annotation list method for its value type and returns
     * that method's result.
     */
    public int annotate(String str, double value) {
        return this.mAnnotationsList.addDouble(str, value);
    }

    public int annotate(String str, int value) {
        return this.mAnnotationsList.addInt(str, value);
    }

    public int annotate(String str, long value) {
        return this.mAnnotationsList.addLong(str, value);
    }

    @Override
    public int annotate(String str, String value) {
        return this.mAnnotationsList.addString(str, value);
    }

    public int annotate(String str, boolean value) {
        return this.mAnnotationsList.addBoolean(str, value);
    }

    public int annotate(String str, double[] values) {
        return this.mAnnotationsList.addDoubleArray(str, values);
    }

    public int annotate(String str, int[] values) {
        return this.mAnnotationsList.addIntArray(str, values);
    }

    public int annotate(String str, long[] values) {
        return this.mAnnotationsList.addLongArray(str, values);
    }

    public int annotate(String str, String[] values) {
        return this.mAnnotationsList.addStringArray(str, values);
    }

    public int annotate(String str, boolean[] values) {
        return this.mAnnotationsList.addBooleanArray(str, values);
    }

    public void clearAnnotations() {
        this.mAnnotationsList.clear();
    }

    /**
     * Only option 1, which sets the survive-user-switch flag, is handled; any other option is
     * ignored.
     */
    public void configure(int i, boolean surviveUserSwitch) {
        if (i == 1) {
            this.mSurviveUserSwitch = surviveUserSwitch;
        }
    }

    @Override
    public IntermediatePoints ensurePoints() {
        IntermediatePoints points = this.mIntermediatePoints;
        if (points != null) {
            return points;
        }
        IntermediatePoints newPoints = new IntermediatePoints();
        this.mIntermediatePoints = newPoints;
        return newPoints;
    }

    /**
     * getKeysAndValues alternates key and value, so stepping by 2 pairs entry i with entry i+1; a
     * repeated key keeps its last value.
     */
    public Map extraAsMapForTestingOnly() {
        HashMap hashMap = new HashMap();
        for (int i = 0; i < this.mAnnotationsList.getKeysAndValues().size(); i += 2) {
            hashMap.put(this.mAnnotationsList.getKeysAndValues().get(i), this.mAnnotationsList.getKeysAndValues().get(i + 1));
        }
        return hashMap;
    }

    /**
     * Packs the instance key above the marker id; for instance key 3 and marker id 5 the result is
     * 0x0000000300000005.
     */
    public long generateMarkerData() {
        return (((long) this.mInstanceKey) << 32) | ((long) this.mMarkerId);
    }

    /**
     * Does nothing when no perf stats are attached.
     */
    public void generateStartPerfStats() {
        PerfStats perfStats = this.mPerfStats;
        if (perfStats != null) {
            perfStats.start();
        }
    }

    /**
     * Turns the start readings in the attached stats into deltas. The stats are cast to
     * LitePerfStats, and the work runs only while they are enabled and not yet complete. A call
     * after completion does nothing.
     */
    public void generateStopPerfStats() {
        PerfStats perfStats = this.mPerfStats;
        if (perfStats != null) {
            LitePerfStats stats = (LitePerfStats) perfStats;
            if (stats.isEnabled && !stats.isComplete) {
                int myTid = Process.myTid();
                stats.threadPriority = Process.getThreadPriority(myTid);
                stats.elapsedCpuTime = Process.getElapsedCpuTime() - stats.elapsedCpuTime;
                long threadStatValue;
                // Thread CPU time and the per-thread stat can only be diffed on the thread that
                // recorded them; on any other thread they are set to -1 to mark them unavailable.
                if (myTid == stats.threadId) {
                    stats.threadCpuTimeMs = SystemClock.currentThreadTimeMillis() - stats.threadCpuTimeMs;
                    long[] readStat = ProcStatReader.readStat("/proc/self/task/" + Process.myTid() + "/stat");
                    threadStatValue = readStat[2] - stats.threadStatValue;
                } else {
                    stats.threadId = -1;
                    threadStatValue = -1;
                    stats.threadCpuTimeMs = -1;
                }
                stats.threadStatValue = threadStatValue;
                // A negative CPU delta marks the stats invalid and skips straight to the warning
                // below.
                if (stats.elapsedCpuTime >= 0 && (stats.threadId == -1 || stats.threadCpuTimeMs >= 0)) {
                    long memoryDelta = -1;
                    // System stats are read only if at least one was recorded at start. Each delta
                    // becomes -1 when either the start or the end reading is -1.
                    if (stats.systemContextSwitches != -1 || stats.systemPageFaults != -1 || stats.systemMemory != -1) {
                        SystemStats snapshot = SystemStatsReader.getSnapshot();
                        long contextSwitches = stats.systemContextSwitches;
                        if (contextSwitches != -1 && snapshot.contextSwitches != -1) {
                            stats.systemContextSwitches = snapshot.contextSwitches - contextSwitches;
                        } else {
                            stats.systemContextSwitches = -1;
                        }
                        long pageFaults = stats.systemPageFaults;
                        if (pageFaults != -1 && snapshot.pageFaults != -1) {
                            stats.systemPageFaults = snapshot.pageFaults - pageFaults;
                        } else {
                            stats.systemPageFaults = -1;
                        }
                        long memory = stats.systemMemory;
                        if (memory != -1 && snapshot.memory != -1) {
                            memoryDelta = snapshot.memory - memory;
                        }
                        stats.systemMemory = memoryDelta;
                    }
                    // The start values kept in procStatA, procStatB and procStatC are replaced by
                    // deltas against fields 0, 2 and 5 of the array returned for the process stat
                    // file.
                    long[] procStat = ProcStatReader.readStat("/proc/self/stat");
                    stats.procStatA = procStat[0] - stats.procStatA;
                    stats.procStatB = procStat[2] - stats.procStatB;
                    stats.procStatC = procStat[5] - stats.procStatC;
                    stats.perfStatsExtras = new PerfStatsExtras();
                    // Sized to the current number of loaded native libraries.
                    stats.sizedLongBuffer = new SizedLongBuffer(NativeLibraries.loadedLibraries.size());
                    // A thread-count delta is computed only if a start snapshot exists; if the end
                    // snapshot cannot be read the field becomes null.
                    ThreadStatsSnapshot startSnapshot = stats.threadStatsSnapshot;
                    if (startSnapshot != null) {
                        ThreadStatsSnapshot endSnapshot = ThreadStatsReader.getSnapshot();
                        ThreadStatsSnapshot delta;
                        if (endSnapshot != null) {
                            delta = new ThreadStatsSnapshot(endSnapshot.startedCount - startSnapshot.startedCount, endSnapshot.finishedCount - startSnapshot.finishedCount, endSnapshot.runningCount - startSnapshot.runningCount, endSnapshot.waitingCount - startSnapshot.waitingCount, endSnapshot.blockedCount - startSnapshot.blockedCount, endSnapshot.sleepingCount - startSnapshot.sleepingCount, endSnapshot.totalCount - startSnapshot.totalCount);
                        } else {
                            delta = null;
                        }
                        stats.threadStatsSnapshot = delta;
                    }
                    // The stats are marked complete only when the process deltas and, on the
                    // starting thread, the per-thread delta are non-negative; otherwise isComplete
                    // stays false and the warning below is logged.
                    if (stats.procStatB >= 0 && stats.procStatA >= 0 && (stats.threadId == -1 || stats.threadStatValue >= 0)) {
                        stats.isComplete = true;
                        return;
                    }
                }
                // Level 5 is Log.WARN.
                if (Log.isLoggable("LitePerfStats", 5)) {
                    Log.w("LitePerfStats", "Negative values detected for PerfStats, discarding stats.");
                }
            }
        }
    }

    public short getActionId() {
        return this.mActionId;
    }

    public String getAnnotationByKey(String str) {
        return this.mAnnotationsList.getValue(str);
    }

    /**
     * Reads the size while holding the annotation list's monitor.
     */
    @Override
    public int getAnnotationsCount() {
        int i;
        AnnotationsList annotationsList = this.mAnnotationsList;
        synchronized (annotationsList) {
            i = annotationsList.size;
        }
        return i;
    }

    public AnnotationsList getAnnotationsList() {
        return this.mAnnotationsList;
    }

    public ClientLibrary getClientLibrary() {
        return this.mClientLibrary;
    }

    /**
     * Truncates to whole milliseconds; 1,999,999 ns gives 1.
     */
    @Override
    public int getDurationMs() {
        return (int) TimeUnit.NANOSECONDS.toMillis(this.mDurationNs);
    }

    public long getDurationNanos() {
        return this.mDurationNs;
    }

    public long getEnabledMetadataCategories() {
        return this.mEnabledMetadataCategories;
    }

    public int getEventLevel() {
        return this.mEventLevel;
    }

    @Override
    public List getExtra() {
        return this.mAnnotationsList.getKeysAndValues();
    }

    public List getExtraTypes() {
        return this.mAnnotationsList.getTypes();
    }

    /**
     * Both parts are truncated before they are added, so the result can fall below the nanosecond
     * sum: a start of 1.6 ms plus a duration of 1.6 ms gives 1 + 1 = 2, while
     * getFinalMonotonicTimestampNanos gives 3.2 ms.
     */
    @Override
    public long getFinalMonotonicTimestampMs() {
        return getMonotonicTimestamp() + ((long) getDurationMs());
    }

    public long getFinalMonotonicTimestampNanos() {
        return this.mMonotonicTimestampNs + this.mDurationNs;
    }

    public int getFlags() {
        return this.mFlags;
    }

    public int getInstanceKey() {
        return this.mInstanceKey;
    }

    public String getJoinId() {
        return this.mJoinId;
    }

    public int getLevel() {
        return this.mEventLevel;
    }

    public int getMarkerId() {
        return this.mMarkerId;
    }

    /**
     * 2 for user-flow markers, 1 for all others.
     */
    public int getMarkerType() {
        return isUserFlowMarker() ? 2 : 1;
    }

    /**
     * Creates the metadata list on first use and keeps returning it.
     */
    @Override
    public MetadataList getMetadata() {
        MetadataList metadataList = this.mMetadataList;
        if (metadataList != null) {
            return metadataList;
        }
        MetadataList newMetadataList = new MetadataList();
        this.mMetadataList = newMetadataList;
        return newMetadataList;
    }

    /**
     * Arithmetic shift then narrowing keeps the upper 16 bits; marker id 0x00120034 gives module
     * 0x12.
     */
    public short getModuleId() {
        return (short) (this.mMarkerId >> 16);
    }

    @Override
    public long getMonotonicTimestamp() {
        return TimeUnit.NANOSECONDS.toMillis(this.mMonotonicTimestampNs);
    }

    public long getMonotonicTimestampNanos() {
        return this.mMonotonicTimestampNs;
    }

    public PerfStats getPerfStats() {
        return this.mPerfStats;
    }

    public PivotData getPivotData() {
        return this.mPivotData;
    }

    public IntermediatePoints getPoints() {
        return this.mIntermediatePoints;
    }

    /**
     * Returns 0 without allocating when no point has been added.
     */
    public int getPointsCount() {
        IntermediatePoints points = this.mIntermediatePoints;
        return points == null ? 0 : points.count;
    }

    public int getRestarted() {
        return this.mRestarted;
    }

    public String getSamplingBasis() {
        return this.mSamplingBasis;
    }

    public long getSamplingSpec() {
        return this.mSamplingSpec;
    }

    public Object getStartDataForProvider(int i) {
        return this.mDataProviderStartData == null ? null : this.mDataProviderStartData.get(i);
    }

    /**
     * Uses the index of the lowest set bit, so mask 0b1000 reads slot 3. Returns null when no
     * start data exists.
     */
    public Object getStartDataForProvider(long providerMask) {
        return this.mDataProviderStartData == null ? null : this.mDataProviderStartData.get(Long.numberOfTrailingZeros(providerMask));
    }

    public Object getStopDataForProvider(int i) {
        return this.mDataProviderStopData == null ? null : this.mDataProviderStopData.get(i);
    }

    /**
     * Same lowest-bit lookup as the start-data overload, against the stop data.
     */
    public Object getStopDataForProvider(long providerMask) {
        return this.mDataProviderStopData == null ? null : this.mDataProviderStopData.get(Long.numberOfTrailingZeros(providerMask));
    }

    public String getSubtype() {
        return this.mSubType;
    }

    public List getTags() {
        return this.mTags;
    }

    @Override
    public String getTagsAsString() {
        StringBuilder sb = new StringBuilder();
        addToTagsString(this.mTags, sb);
        return sb.toString();
    }

    public long getTimestamp() {
        return this.mTimestampMs;
    }

    public long getTtl() {
        return this.mTtl;
    }

    public int getUniqueIdentifier() {
        return this.mUniqueIdentifier;
    }

    public String getUniqueMarkerIdDebugOnly() {
        return this.mUniqueMarkerIdDebugOnly;
    }

    /**
     * True when any category bit is set.
     */
    @Override
    public boolean hasAnyMetadataCategory() {
        return this.mEnabledMetadataCategories != 0;
    }

    public boolean isActive() {
        return this.mIsActive;
    }

    public boolean isAlwaysOn() {
        return this.mIsAlwaysOn;
    }

    public boolean isLoggerSet() {
        return this.mLogger != null;
    }

    /**
     * True when any bit of the argument is also enabled.
     */
    public boolean isMetadataCategoryEnabled(long categories) {
        return (categories & this.mEnabledMetadataCategories) != 0;
    }

    /**
     * Provider i maps to bit i-1: provider 1 tests bit 0, and provider 3 tests 0b100.
     */
    public boolean isMetadataProviderEnabled(int i) {
        return (this.mEnabledMetadataCategories & (1L << (i + -1))) != 0;
    }

    public boolean isMissingConfig() {
        return this.mIsMissingConfig;
    }

    public boolean isTrackedForLoss() {
        return this.mTrackedForLoss;
    }

    @Override
    public boolean isUserFlowMarker() {
        return (this.mFlags & 2) > 0;
    }

    public boolean isUsingAutoTime() {
        return this.mUsingAutoTime;
    }

    public void overrideUniqueIdentifier(int uniqueIdentifier) {
        this.mUniqueIdentifier = uniqueIdentifier;
    }

    /**
     * Does nothing without a logger. The priority is MUST_HAVE when the sampled-marker registry
     * returns true for this marker id (false is the default when it is absent), otherwise
     * BEST_EFFORT.
     */
    @Override
    public void run() {
        if (this.mLogger != null) {
            LogEventDispatcher.log(LogEventFactory.createLogEvent(this), MarkerRegistry.sSampledMarkers.get(this.mMarkerId, false) ? EventPriority.MUST_HAVE : EventPriority.BEST_EFFORT);
        }
    }

    public void setClientLibrary(ClientLibrary clientLibrary) {
        this.mClientLibrary = clientLibrary;
    }

    public void setDurationNs(long durationNs) {
        this.mDurationNs = durationNs;
    }

    /**
     * setEventLevel and setLevel write the same field.
     */
    public void setEventLevel(int level) {
        this.mEventLevel = level;
    }

    public void setLevel(int level) {
        this.mEventLevel = level;
    }

    public void setLogger(EventLogger logger) {
        this.mLogger = logger;
    }

    public void setPivotData(PivotData pivotData) {
        this.mPivotData = pivotData;
    }

    /**
     * setSubType and setSubtype write the same field.
     */
    public void setSubType(String str) {
        this.mSubType = str;
    }

    public void setSubtype(String str) {
        this.mSubType = str;
    }

    public void setTtl(long ttl) {
        this.mTtl = ttl;
    }

    public boolean shouldRetainOnExit() {
        return this.mRetainOnExit;
    }

    /**
     * ANDs the new value in, so one false call keeps auto time off for the rest of the event's
     * life.
     */
    public void updateUsingAutoTime(boolean usingAutoTime) {
        this.mUsingAutoTime = this.mUsingAutoTime && usingAutoTime;
    }

    @Override
    public void withLock(Runnable runnable) {
        // unlock sits in finally, so the lock is released even when the runnable throws.
        this.mLock.lock();
        try {
            runnable.run();
        } finally {
            this.mLock.unlock();
        }
    }
}
