/*
 * Returns OperationResult's polymorphic serializer from the lazy $cachedSerializer$delegate, the
 * same one that OperationResult.serialize encodes with.
 */
package com.lanvedor.accountlinking.ipc.api.models;

import kotlinx.serialization.KSerializer;

public final class OperationResult$Companion {
    public OperationResult$Companion() {
        // This method is empty
    }

    public final KSerializer serializer() {
        return (KSerializer) OperationResult.$cachedSerializer$delegate.getValue();
    }

    public OperationResult$Companion(int i) {
    }
}
