package common;

import com.facebook.messaging.lockbox.LockBoxStorageManager;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The messaging secrets kept in the lock box, of which only the allowed types are handed out.
 */
public final class SecretStore {
    public static final Set<SecretType> DEFAULT_ALLOWED = Collections.unmodifiableSet(EnumSet.of(SecretType.SHARED_KEY));

    public final LockBoxStorageManager storage;
    public final AllowList allowList;

    public SecretStore(LockBoxStorageManager storage, AllowList allowList) {
        this.storage = storage;
        this.allowList = allowList;
    }
}
