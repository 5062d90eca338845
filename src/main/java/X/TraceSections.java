package X;

/**
 * Opens named sections of the system trace.
 */
public final class TraceSections {
    public _0Fj beginSection(String name) {
        return new _0Fj(name);
    }
}
