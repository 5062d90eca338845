package internal;

/**
 * One trusted single sign-on provider: an authority (key) and a package allowed to serve it
 * (value).
 */
public final class SsoProviderEntry {
    public final ProviderKey key;
    public final String value;

    public SsoProviderEntry(ProviderKey key, String value) {
        this.key = key;
        this.value = value;
    }
}
