package shared;

/**
 * Keeps the output of the last capture that reported to a launcher.
 */
public final class ReportResultSink {
    private volatile TaskOutput lastOutput;

    public void accept(TaskOutput output) {
        lastOutput = output;
    }

    /** Null before any capture reported. */
    public TaskOutput getLastOutput() {
        return lastOutput;
    }
}
