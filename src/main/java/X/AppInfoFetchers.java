package X;

import internal.AppContext;

/**
 * The package fetcher the push service uses.
 */
public final class AppInfoFetchers {
    public static volatile FbnsAppInfoFetcher current = new FbnsAppInfoFetcher(AppContext.getContext());

    private AppInfoFetchers() {
    }
}
