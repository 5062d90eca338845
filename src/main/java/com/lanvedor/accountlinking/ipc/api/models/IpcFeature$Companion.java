/*
 * Returns IpcFeature's serializer by reading the lazy cachedSerializer and casting its value to
 * KSerializer.
 */
package com.lanvedor.accountlinking.ipc.api.models;

import kotlinx.serialization.KSerializer;

public final class IpcFeature$Companion {
    public IpcFeature$Companion() {
        // This method is empty
    }

    public final KSerializer serializer() {
        return (KSerializer) IpcFeature.cachedSerializer.getValue();
    }

    public IpcFeature$Companion(int i) {
    }
}
