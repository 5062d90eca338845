package X;

import java.util.UUID;
import java.util.function.Supplier;

/**
 * A field of the crash reports: 1 the logged-in user's id ("0" for none), 0 the id of this
 * process's session, made once per process.
 */
public final class LacrimaFieldSupplier implements Supplier<String> {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public final int field;

    public LacrimaFieldSupplier(int field) {
        this.field = field;
    }

    @Override
    public String get() {
        if (field == 1) {
            String userId = AppState.INSTANCE.session.getUserId();
            return userId != null ? userId : "0";
        }
        return SESSION_ID;
    }
}
