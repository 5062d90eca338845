package com.facebook.browser.lite;

/**
 * Handles the messages a page sends through the in-app browser's JavaScript bridge.
 */
public interface BridgeHandler {
}
