package com.facebook.rti.push.service;

import X.FbnsAIDLStub;
import X.FbnsAuthHelper;
import X.FbnsCounterAnalytics;
import X.FbnsLogPolicy;
import X.FbnsServiceAction;

import android.content.Context;
import android.os.Binder;

import com.facebook.push.fbns.ipc.FbnsAIDLRequest;
import com.facebook.push.fbns.ipc.IFbnsAIDLService$Stub;

/**
 * The push service's binder: requests from allowed callers go to the stub. A request names its
 * operation under OPERATION in its bundle.
 */
public class FbnsAIDLService extends IFbnsAIDLService$Stub {
    public static final String OPERATION = "operation";

    public final Context context;
    private final FbnsLogPolicy logPolicy;
    private final FbnsAIDLStub stub;
    private final FbnsAuthHelper authHelper;
    private final FbnsCounterAnalytics counters;

    public FbnsAIDLService(Context context, FbnsLogPolicy logPolicy, FbnsAIDLStub stub, FbnsAuthHelper authHelper,
            FbnsCounterAnalytics counters) {
        this.context = context;
        this.logPolicy = logPolicy;
        this.stub = stub;
        this.authHelper = authHelper;
        this.counters = counters;
    }

    /**
     * Runs on a binder thread, so the caller's uid is Binder's. A null request (a malformed
     * parcel) throws IllegalArgumentException.
     */
    public static FbnsServiceAction resolveAction(FbnsAIDLRequest request, FbnsAIDLService service,
            boolean expectsResult) {
        if (request == null) {
            throw new IllegalArgumentException("No request");
        }
        int operation = request.bundle == null ? -1 : request.bundle.getInt(OPERATION, -1);
        boolean authorized = service.authHelper.isAuthorized(Binder.getCallingUid());
        String counter = "aidl_" + operation + (expectsResult ? "" : "_oneway");
        service.counters.increment(authorized ? counter : counter + "_refused");
        if (!authorized) {
            X.Logger.warn("FbnsAIDLService", "Refused uid %d", Binder.getCallingUid());
        }
        return authorized ? new FbnsServiceAction(operation, service.stub) : FbnsServiceAction.refused();
    }
}
