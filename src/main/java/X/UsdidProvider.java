package X;

import java.util.UUID;

/**
 * The app's secure device id (USDID): made once per install and kept in the app's preferences
 * under "usdid". SUPPLIER reads, or first creates, the stored id on its first get.
 */
public final class UsdidProvider {
    static final String KEY = "usdid";

    public static final LazySupplier<UsdidProvider> SUPPLIER = new LazySupplier<>(UsdidProvider::new);

    public final String id;

    private UsdidProvider() {
        String stored = LitePrefs.getString(KEY, null);
        if (stored == null || stored.isEmpty()) {
            stored = UUID.randomUUID().toString();
            LitePrefs.putString(KEY, stored);
        }
        this.id = stored;
    }
}
