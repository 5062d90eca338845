package com.engine.core.runtime.errors;

import internal.SoftErrorReporter;

/**
 * Files the render engine's errors as soft errors under their numeric id.
 */
public class ErrorReporter {
    public void report(short id, String message, Throwable throwable) {
        SoftErrorReporter.report(message != null ? message : "render engine error", throwable, id);
    }
}
