package X;

import android.webkit.CookieManager;

import com.facebook.lite.ClientApplication;

import java.util.Locale;
import java.util.function.Supplier;

/**
 * Makes one of the app-wide objects that need no context, by id: 0 the module scope resolver
 * (BoostProvider), 1 the Garvoria manager, 2 the sync manager (UploadManager), 3 the storage
 * prefetcher, 4 the web cookie manager, 5 the screen time provider, 6 the locale, 7 the query
 * prefetcher, 8 the health checker, 9 the app events, 10 the socket factory, 11 the proxy socket
 * factory, 12 the thread util, 13 the Fury util, 14 the native image util, 15 the DNS policy,
 * 16 the network state and 17 the gateway connection manager.
 */
public final class InitSupplier implements com.google.common.base.Supplier<Object>, Supplier<Object> {
    private final int id;

    public InitSupplier(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return ClientApplication._lambda$initGlobalLiteDeps$18();
            case 1:
                return ClientApplication._lambda$initGlobalLiteDeps$17();
            case 2:
                return ClientApplication._lambda$initGlobalLiteDeps$15();
            case 3:
                return StoragePrefetcher.INSTANCE;
            case 4:
                return CookieManager.getInstance();
            case 5:
                return ClientApplication._lambda$initGlobalLiteDeps$19();
            case 6:
                return Locale.getDefault();
            case 7:
                return new QueryPrefetcherImpl();
            case 8:
                return ClientApplication._lambda$initGlobalLiteDeps$16();
            case 9:
                return ClientApplication._lambda$initGlobalLiteDeps$4();
            case 10:
                return ClientApplication._lambda$initGlobalLiteDeps$5();
            case 11:
                return ClientApplication._lambda$initGlobalLiteDeps$6();
            case 12:
                return ClientApplication._lambda$initGlobalLiteDeps$9();
            case 13:
                return ClientApplication._lambda$initGlobalLiteDeps$8();
            case 14:
                return ClientApplication._lambda$initGlobalLiteDeps$10();
            case 15:
                return ClientApplication._lambda$initGlobalLiteDeps$11();
            case 16:
                return LoggingController.sNetworkState.get();
            case 17:
                return ClientApplication._lambda$initGlobalLiteDeps$13();
            default:
                throw new IllegalArgumentException("Unknown supplier id " + id);
        }
    }
}
