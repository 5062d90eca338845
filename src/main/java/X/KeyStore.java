package X;

import java.util.Map;

/**
 * The AES keys a FeO2 client encrypts with, by slot (Constants.PRIMARY or Constants.FALLBACK).
 */
public final class KeyStore {
    private final Map<Integer, byte[]> keys;

    public KeyStore(Map<Integer, byte[]> keys) {
        this.keys = keys;
    }

    /** Throws IllegalArgumentException when the slot holds no key. */
    public byte[] getKey(Integer slot) {
        byte[] key = keys.get(slot);
        if (key == null) {
            throw new IllegalArgumentException("No key in slot " + slot);
        }
        return key;
    }
}
