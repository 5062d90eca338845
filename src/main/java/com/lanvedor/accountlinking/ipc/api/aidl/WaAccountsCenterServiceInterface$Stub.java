package com.lanvedor.accountlinking.ipc.api.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of the linked app's accounts-center interface. Its one call takes an operation as
 * JSON text and answers with the result as JSON text.
 */
public abstract class WaAccountsCenterServiceInterface$Stub extends Binder {
    public static final String DESCRIPTOR = "com.lanvedor.accountlinking.ipc.api.aidl.WaAccountsCenterServiceInterface";
    public static final int TRANSACTION_executeOperation = IBinder.FIRST_CALL_TRANSACTION;

    public WaAccountsCenterServiceInterface$Stub() {
        attachInterface(null, DESCRIPTOR);
    }

    /** The client side of the given service binder. */
    public static WaAccountsCenterServiceInterface$Stub$Proxy asInterface(IBinder binder) {
        WaAccountsCenterServiceInterface$Stub$Proxy proxy = new WaAccountsCenterServiceInterface$Stub$Proxy();
        proxy.binder = binder;
        return proxy;
    }

    public abstract String executeOperation(String operationJson) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code != TRANSACTION_executeOperation) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        String result = executeOperation(data.readString());
        reply.writeNoException();
        reply.writeString(result);
        return true;
    }
}
