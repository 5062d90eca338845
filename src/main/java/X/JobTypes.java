package X;

import java.util.EnumSet;
import java.util.Set;

/**
 * Sets of jobs.
 */
public final class JobTypes {
    private JobTypes() {
    }

    /** The jobs given (each a JobType). */
    public static Set<JobType> setOf(Object[] jobs) {
        Set<JobType> set = EnumSet.noneOf(JobType.class);
        for (Object job : jobs) {
            set.add((JobType) job);
        }
        return set;
    }
}
