package internal;

import java.util.Objects;

/**
 * A content provider authority, as a key of the trusted provider table.
 */
public final class ProviderKey {
    public final String authority;

    public ProviderKey(String authority) {
        this.authority = authority;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProviderKey && Objects.equals(authority, ((ProviderKey) other).authority);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(authority);
    }
}
