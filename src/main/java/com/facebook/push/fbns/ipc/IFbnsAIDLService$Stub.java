/*
 * Receives binder calls for the FBNS service interface and passes each request to an action that
 * FbnsAIDLService resolves. Transaction 1 runs the action and sends back a result parcel;
 * transaction 2 runs it without writing any reply. Both read an optional request parcel and hand
 * its bundle, or an empty bundle, to the action together with the service context.
 */
package com.facebook.push.fbns.ipc;

import X.FbnsServiceAction;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.facebook.rti.push.service.FbnsAIDLService;

public abstract class IFbnsAIDLService$Stub extends Binder implements IFbnsAIDLService {
    /**
     * Registering the descriptor lets queryLocalInterface return this object to callers in the
     * same process.
     */
    public IFbnsAIDLService$Stub() {
        this.attachInterface(this, "com.facebook.push.fbns.ipc.IFbnsAIDLService");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        FbnsAIDLRequest req = null;

        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.facebook.push.fbns.ipc.IFbnsAIDLService");
                return true;
            }
            case 1: {
                data.enforceInterface("com.facebook.push.fbns.ipc.IFbnsAIDLService");
                // A leading int of 0 marks an absent request; any other value means a request
                // parcel follows.
                if (0 != data.readInt()) {
                    req = (FbnsAIDLRequest) FbnsAIDLRequest.CREATOR.createFromParcel(data);
                }
                FbnsAIDLService service = (FbnsAIDLService) this;
                // The boolean tells resolveAction that a result is expected: true here, false for
                // transaction 2.
                FbnsServiceAction action = FbnsAIDLService.resolveAction(req, service, true);
                Context context = service.context;
                Bundle bundle = req.bundle;
                Bundle resultBundle = action.executeForResult(context, bundle == null ? Bundle.EMPTY : bundle);
                FbnsAIDLResult res = new FbnsAIDLResult(resultBundle);
                reply.writeNoException();
                // Writes the non-null marker before the result so the caller knows a parcel
                // follows. The flag 1 marks it as a return value.
                reply.writeInt(1);
                res.writeToParcel(reply, 1);
                return true;
            }
            case 2: {
                data.enforceInterface("com.facebook.push.fbns.ipc.IFbnsAIDLService");
                if (0 != data.readInt()) {
                    req = (FbnsAIDLRequest) FbnsAIDLRequest.CREATOR.createFromParcel(data);
                }
                FbnsAIDLService service = (FbnsAIDLService) this;
                FbnsServiceAction action = FbnsAIDLService.resolveAction(req, service, false);
                Context context = service.context;
                Bundle bundle = req.bundle;
                // No reply is written here, so the caller receives no result or status for this
                // call.
                action.execute(context, bundle == null ? Bundle.EMPTY : bundle);
                return true;
            }
            default: {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
