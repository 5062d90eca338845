/*
 * Client side of a binder interface. executeOperation writes the interface token and a JSON string
 * into a pooled parcel, then makes a blocking transact on the held binder and returns the string
 * from the reply. The binder field must be set before any call.
 */
package com.lanvedor.accountlinking.ipc.api.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class WaAccountsCenterServiceInterface$Stub$Proxy implements IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /** Sends an operation, as JSON text, to the service and returns its answer as JSON text. */
    public final String executeOperation(String operationJson) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(WaAccountsCenterServiceInterface$Stub.DESCRIPTOR);
            data.writeString(operationJson);
            this.binder.transact(WaAccountsCenterServiceInterface$Stub.TRANSACTION_executeOperation, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the string is
            // read; finally still recycles both parcels.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
