package com.lanvedor.accountlinking.ipc.api.models;

/**
 * Detail of an OperationResultError. Written by constant name.
 */
public enum ErrorSubCode {
    /** The linked app has no account to link with. */
    NO_LINKED_ACCOUNT,
    /** The linked app does not know the operation. */
    UNSUPPORTED_OPERATION,
    /** A payload could not be read. */
    BAD_PAYLOAD
}
