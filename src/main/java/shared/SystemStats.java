package shared;

/**
 * Device-wide counters at one moment: context switches and page faults since boot, and the
 * memory available, in bytes. Each is -1 when it could not be read.
 */
public class SystemStats {
    public final long contextSwitches;
    public final long pageFaults;
    public final long memory;

    public SystemStats(long contextSwitches, long pageFaults, long memory) {
        this.contextSwitches = contextSwitches;
        this.pageFaults = pageFaults;
        this.memory = memory;
    }
}
