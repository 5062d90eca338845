package com.lanvedor.accountlinking.ipc.api.models;

import X._1sW;

public final class LinkedOperation$Companion {
    public LinkedOperation$Companion() {
        // This method is empty
    }

    public final _1sW serializer() {
        return (_1sW) LinkedOperation.$cachedSerializer$delegate.getValue();
    }

    public LinkedOperation$Companion(int i) {
    }
}
