package shared;

import android.os.Process;
import android.os.SystemClock;

/**
 * The perf stats of a performance event. start() takes the start readings on the calling thread
 * and enables the stats; the event's stop turns them into stop-minus-start deltas and marks them
 * complete. A reading that could not be taken is -1.
 */
public class LitePerfStats implements PerfStats {
    public boolean isEnabled;
    public boolean isComplete;
    public int threadId;
    public int threadPriority;
    /** Process CPU time, ms. */
    public long elapsedCpuTime;
    /** CPU time of the starting thread, ms. */
    public long threadCpuTimeMs;
    /** Major page faults of the starting thread. */
    public long threadStatValue;
    public long systemContextSwitches;
    public long systemPageFaults;
    public long systemMemory;
    /** Minor page faults, major page faults and system CPU ticks of the process. */
    public long procStatA;
    public long procStatB;
    public long procStatC;
    public PerfStatsExtras perfStatsExtras;
    public SizedLongBuffer sizedLongBuffer;
    public ThreadStatsSnapshot threadStatsSnapshot;

    @Override
    public void start() {
        threadId = Process.myTid();
        threadPriority = Process.getThreadPriority(threadId);
        elapsedCpuTime = Process.getElapsedCpuTime();
        threadCpuTimeMs = SystemClock.currentThreadTimeMillis();
        threadStatValue = ProcStatReader.readStat("/proc/self/task/" + threadId + "/stat")[2];
        SystemStats system = SystemStatsReader.getSnapshot();
        systemContextSwitches = system.contextSwitches;
        systemPageFaults = system.pageFaults;
        systemMemory = system.memory;
        long[] procStat = ProcStatReader.readStat("/proc/self/stat");
        procStatA = procStat[0];
        procStatB = procStat[2];
        procStatC = procStat[5];
        threadStatsSnapshot = ThreadStatsReader.getSnapshot();
        isComplete = false;
        isEnabled = true;
    }
}
