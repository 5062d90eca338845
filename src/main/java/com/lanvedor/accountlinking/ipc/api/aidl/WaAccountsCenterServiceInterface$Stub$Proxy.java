package com.lanvedor.accountlinking.ipc.api.aidl;

import android.os.IBinder;
import android.os.IInterface;

/**
 * asBinder returns null until the public binder field is set.
 */
public final class WaAccountsCenterServiceInterface$Stub$Proxy implements IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
