package shared;

import android.content.Context;

import java.util.List;

/**
 * Captures the app's UI for a bug report.
 */
public interface UiqrLauncher {
    ReportResultSink getResultSink();

    /**
     * Writes the report's files into the app's files directory, adds them to files and returns
     * the serialized hierarchies; null when no window root could be found.
     */
    List generateReportFiles(Context context, List files);

    boolean isReportingEnabled();
}
