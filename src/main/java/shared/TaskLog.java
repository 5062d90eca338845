/*
 * Collects one capture's text messages and exceptions, then writes them out: every message on its
 * own line first, and after them each error's stack trace prefixed with "ERROR: ".
 */
package shared;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The messages and errors of one capture or report, written out in that order.
 */
public final class TaskLog {
    public final List<String> messages = new ArrayList<>();
    public final List<Throwable> errors = new ArrayList<>();

    public void writeTo(Writer writer) throws IOException {
        for (String message : messages) {
            writer.write(message);
            writer.write('\n');
        }
        for (Throwable error : errors) {
            // The trace is rendered into a string first so it goes through the caller's Writer
            // after the prefix; printStackTrace ends each line itself.
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            writer.write("ERROR: ");
            writer.write(trace.toString());
        }
    }
}
