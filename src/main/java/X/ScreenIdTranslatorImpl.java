/*
 * Hands out screen ids from a counter and keeps each id's spec in a map; a transaction key
 * remembers the first id issued for it and returns that id again. Both methods lock the instance,
 * so two threads never get the same new id.
 */
package X;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen ids count up from 1. The int argument is unused; callers pass 0.
 */
public final class ScreenIdTranslatorImpl implements ScreenIdTranslator {
    private final Map<Integer, GarvoriaScreenSpec> specs = new HashMap<>();
    private final Map<Long, Integer> idsByTransaction = new HashMap<>();
    private int nextId = 1;

    public ScreenIdTranslatorImpl(int unused) {
    }

    @Override
    public synchronized GarvoriaScreenSpec get(int screenId) {
        return specs.get(screenId);
    }

    @Override
    public synchronized int translate(GarvoriaScreenSpec spec, Long transactionKey) {
        if (transactionKey != null) {
            Integer existing = idsByTransaction.get(transactionKey);
            if (existing != null) {
                // A repeated key stores nothing, so the id keeps pointing to the spec from the
                // first call.
                return existing;
            }
        }
        int screenId = nextId++;
        specs.put(screenId, spec);
        if (transactionKey != null) {
            idsByTransaction.put(transactionKey, screenId);
        }
        return screenId;
    }
}
