/*
 * An IOException subtype whose three constructors pass a cause, a message, or both straight to
 * IOException, so callers can catch it like any other IOException.
 */
package com.facebook.lite.net;

import java.io.IOException;

public class LiteSocketException extends IOException {
    public LiteSocketException(Throwable cause) {
        super(cause);
    }

    public LiteSocketException(String message) {
        super(message);
    }

    public LiteSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
