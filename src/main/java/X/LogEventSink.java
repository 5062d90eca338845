package X;

/**
 * Where a video view may send its log events; the view calls nothing on it.
 */
public interface LogEventSink {
}
