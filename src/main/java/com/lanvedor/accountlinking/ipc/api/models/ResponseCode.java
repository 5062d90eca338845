package com.lanvedor.accountlinking.ipc.api.models;

/**
 * Outcome of an account-linking operation. Written by constant name.
 */
public enum ResponseCode {
    SUCCESS,
    /** The linked app ran the operation and refused or failed it. */
    ERROR,
    /** No answer came within the operation's timeout. */
    TIMEOUT,
    /** The linked app's service could not be reached. */
    SERVICE_UNAVAILABLE
}
