package com.lanvedor.accountlinking.ipc.api.models;

import X.OperationResultErrorSerializer;

import kotlinx.serialization.KSerializer;

/**
 * A failed operation: errorCode (also the responseCode) and an optional detail.
 */
public class OperationResultError extends OperationResult {
    public static final Companion Companion = new Companion();
    public final ResponseCode errorCode;
    /** Null when there is no detail. */
    public final ErrorSubCode errorSubCode;

    public OperationResultError(ResponseCode errorCode, ErrorSubCode errorSubCode) {
        super(errorCode);
        this.errorCode = errorCode;
        this.errorSubCode = errorSubCode;
    }

    /** Gives the serializer, as kotlinx-serialization looks it up. */
    public static final class Companion {
        public KSerializer<OperationResultError> serializer() {
            return OperationResultErrorSerializer.INSTANCE;
        }
    }
}
