package common;

import java.util.Set;

/**
 * The secret types a store may hand out.
 */
public final class AllowList {
    public final Set<SecretType> allowed;

    public AllowList(Set<SecretType> allowed) {
        this.allowed = allowed;
    }
}
