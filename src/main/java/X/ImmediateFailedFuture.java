package X;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future that has already failed with the given cause.
 */
public final class ImmediateFailedFuture extends AbstractFuture<Object> {
    public ImmediateFailedFuture(Throwable cause) {
        setException(cause);
    }
}
