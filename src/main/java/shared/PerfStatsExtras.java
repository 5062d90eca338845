package shared;

/**
 * Further performance readings attached to completed perf stats.
 */
public class PerfStatsExtras {
}
