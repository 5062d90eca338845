package shared;

/**
 * Resource use measured over a performance event: start() takes the start readings.
 */
public interface PerfStats {
    void start();
}
