package X;

import android.content.Context;

import com.facebook.lite.ClientApplication;

/**
 * Makes one of the app-wide objects that need a context, by id: 1 the video error reporter
 * (LoggingHelper), 2 the login message dependencies, 3 the device util.
 */
public final class ContextInitSupplier
        implements com.google.common.base.Supplier<Object>, java.util.function.Supplier<Object> {
    private final Context context;
    private final int id;

    public ContextInitSupplier(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                return ClientApplication._lambda$initGlobalLiteDeps$7(context);
            case 2:
                return ClientApplication._lambda$initGlobalLiteDeps$12(context);
            case 3:
                return ClientApplication._lambda$initGlobalLiteDeps$3(context);
            default:
                throw new IllegalArgumentException("Unknown supplier id " + id);
        }
    }
}
