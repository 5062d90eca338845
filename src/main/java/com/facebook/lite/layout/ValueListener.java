package com.facebook.lite.layout;

/**
 * Keeps a measured value.
 */
public interface ValueListener {
    void setStoredValue(int storedValue);
}
