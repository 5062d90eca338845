package com.lanvedor.accountlinking.ipc.api.models;

import X._1sW;

public final class Operation$Companion {
    public Operation$Companion() {
        // This method is empty
    }

    public final _1sW serializer() {
        // Returns the same serializer that serialize() encodes with.
        return (_1sW) Operation.$cachedSerializer$delegate.getValue();
    }

    public Operation$Companion(int i) {
    }
}
