package com.lanvedor.accountlinking.ipc.api.models;

import X._1sW;

public final class IpcFeature$Companion {
    public IpcFeature$Companion() {
        // This method is empty
    }

    public final _1sW serializer() {
        // Reads IpcFeature's shared serializer holder on every call.
        return (_1sW) IpcFeature.cachedSerializer.getValue();
    }

    public IpcFeature$Companion(int i) {
    }
}
