/*
 * Returns Operation's serializer from the same lazy delegate that Operation.serialize reads, so
 * both use one instance.
 */
package com.lanvedor.accountlinking.ipc.api.models;

import kotlinx.serialization.KSerializer;

public final class Operation$Companion {
    public Operation$Companion() {
        // This method is empty
    }

    public final KSerializer serializer() {
        return (KSerializer) Operation.$cachedSerializer$delegate.getValue();
    }

    public Operation$Companion(int i) {
    }
}
