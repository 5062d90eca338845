package X;

import com.facebook.lite.garvoria.LiteGarvoriaManager;
import com.google.common.base.Function;

/**
 * Pushes a parsed screen payload: gives the spec a screen id (the same one again for the same
 * transaction key), keeps the payload in the session store under that id and returns the id.
 */
public final class PushScreenTask implements Function<Object, Object> {
    public final GarvoriaScreenSpec spec;
    public final Long transactionKey;

    public PushScreenTask(GarvoriaScreenSpec spec, Long transactionKey) {
        this.spec = spec;
        this.transactionKey = transactionKey;
    }

    @Override
    public Object apply(Object parsed) {
        LiteGarvoriaManager manager = LoggingController.getGarvoriaManager();
        int screenId = manager.getLiteGarvoriaScreenIdTranslator().translate(spec, transactionKey);
        manager.getLiteGarvoriaSessionScopedStoreImpl().entries.put(screenId, parsed);
        return screenId;
    }
}
