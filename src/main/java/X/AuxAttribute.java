package X;

import android.content.Context;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Future;

/**
 * An auxiliary attribute (named "aux_..."): its value is the one the request supplies, and it
 * goes into verifiers with its value.
 */
public final class AuxAttribute implements Attribute {
    private final String name;

    public AuxAttribute(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getVisibility() {
        return 2;
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }

    /** The request's value; null when it supplied none. */
    @Override
    public Future<byte[]> fetch(Context context, Deadline deadline, byte[] requestValue) {
        return Futures.immediateFuture(requestValue);
    }
}
