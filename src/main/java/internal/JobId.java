package internal;

import android.text.TextUtils;

/**
 * The id of the job a push arrived through, when it arrived through one.
 */
public final class JobId {
    private static final JobId ABSENT = new JobId(null);

    private final String value;

    private JobId(String value) {
        this.value = value;
    }

    /** Absent for a null or empty string. */
    public static JobId parse(String text) {
        return TextUtils.isEmpty(text) ? ABSENT : new JobId(text);
    }

    public boolean isPresent() {
        return value != null;
    }

    /** Throws when absent. */
    public String getValue() {
        if (value == null) {
            throw new IllegalStateException("No job id");
        }
        return value;
    }
}
