/*
 * Returns LinkedOperation's serializer from the shared lazy $cachedSerializer$delegate, so
 * repeated calls give the same instance.
 */
package com.lanvedor.accountlinking.ipc.api.models;

import kotlinx.serialization.KSerializer;

public final class LinkedOperation$Companion {
    public LinkedOperation$Companion() {
        // This method is empty
    }

    public final KSerializer serializer() {
        return (KSerializer) LinkedOperation.$cachedSerializer$delegate.getValue();
    }

    public LinkedOperation$Companion(int i) {
    }
}
