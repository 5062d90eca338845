package X;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out request ids, counting up from 1.
 */
public final class RequestIds {
    public static final RequestIds INSTANCE = new RequestIds();

    public final AtomicInteger nextId = new AtomicInteger(1);

    private RequestIds() {
    }
}
