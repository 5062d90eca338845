package com.lanvedor.accountlinking.ipc.api.models;

import X._1sW;

public final class OperationResult$Companion {
    public OperationResult$Companion() {
        // This method is empty
    }

    public final _1sW serializer() {
        // Returns the same polymorphic serializer that serialize() encodes with.
        return (_1sW) OperationResult.$cachedSerializer$delegate.getValue();
    }

    public OperationResult$Companion(int i) {
    }
}
