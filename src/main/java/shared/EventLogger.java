package shared;

/**
 * The logger a performance event reports to; an event is logged only once one is set.
 */
public interface EventLogger {
}
