package shared;

/**
 * The process's Java threads at one moment, or the change between two such moments: how many
 * have been started and have finished, and how many of those alive are running, waiting (without a
 * time limit), blocked on a monitor or sleeping (waiting with a time limit).
 */
public class ThreadStatsSnapshot {
    public final int startedCount;
    public final int finishedCount;
    public final int runningCount;
    public final int waitingCount;
    public final int blockedCount;
    public final int sleepingCount;
    public final int totalCount;

    public ThreadStatsSnapshot(int startedCount, int finishedCount, int runningCount, int waitingCount,
            int blockedCount, int sleepingCount, int totalCount) {
        this.startedCount = startedCount;
        this.finishedCount = finishedCount;
        this.runningCount = runningCount;
        this.waitingCount = waitingCount;
        this.blockedCount = blockedCount;
        this.sleepingCount = sleepingCount;
        this.totalCount = totalCount;
    }
}
