package shared;

/**
 * The counters that track the health of performance logging for an event.
 */
public class HealthCounters {
}
