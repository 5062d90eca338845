package X;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The exception classes already checked as fit for wrapping failed waits, weakly held.
 */
public final class ExceptionClassCache {
    public static final Set<WeakReference<Class<?>>> validClasses = new CopyOnWriteArraySet<>();

    private ExceptionClassCache() {
    }
}
