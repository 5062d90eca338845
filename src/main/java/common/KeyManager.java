package common;

/**
 * Hands out messaging keys from its secret store.
 */
public final class KeyManager {
    public final SecretStore keyStore;

    public KeyManager(SecretStore keyStore) {
        this.keyStore = keyStore;
    }
}
