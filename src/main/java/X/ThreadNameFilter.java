package X;

import java.util.Set;

/**
 * The names of the threads that the health checker looks at.
 */
public final class ThreadNameFilter {
    public final Set<String> names;

    public ThreadNameFilter(Set<String> names) {
        this.names = names;
    }
}
