package internal;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the single sign-on providers this app trusts. An authority may appear in several
 * entries, one per package allowed to serve it. This build lists none, so no provider is trusted.
 */
public final class SsoProviderTable {
    public static final List<SsoProviderEntry> entries = Collections.emptyList();

    private SsoProviderTable() {
    }
}
