package X;

/**
 * Opens named sections of the system trace.
 */
public final class TraceSections {
    public TraceSection beginSection(String name) {
        return new TraceSection(name);
    }
}
