/*
 * Builds the message by substituting the arguments into the placeholders one by one, then logs it
 * at warning level.
 */
package X;

import android.util.Log;

/**
 * Warnings with {} placeholders, filled in order by the arguments.
 */
public final class FormattedLog {
    private FormattedLog() {
    }

    public static void warn(String tag, String format, Object... args) {
        StringBuilder out = new StringBuilder();
        int argIndex = 0;
        int start = 0;
        int at;
        while ((at = format.indexOf("{}", start)) >= 0) {
            out.append(format, start, at);
            // Placeholders beyond the last argument stay as a literal {}, and extra arguments are
            // dropped; for example, ("{} of {}", 3) gives "3 of {}".
            out.append(argIndex < args.length ? String.valueOf(args[argIndex++]) : "{}");
            start = at + 2;
        }
        out.append(format.substring(start));
        Log.w(tag, out.toString());
    }
}
