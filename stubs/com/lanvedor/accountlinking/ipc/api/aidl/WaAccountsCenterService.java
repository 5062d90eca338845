/*
 * Stand-in for the linked app's accounts-center service, which lives in another app that is not
 * part of this build. It answers the proxy's calls as that app does when it has no account to
 * link: every operation it can read fails with NO_LINKED_ACCOUNT, anything else with BAD_PAYLOAD.
 */
package com.lanvedor.accountlinking.ipc.api.aidl;

import X.OperationJson;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanvedor.accountlinking.ipc.api.models.ErrorSubCode;
import com.lanvedor.accountlinking.ipc.api.models.Operation;
import com.lanvedor.accountlinking.ipc.api.models.OperationResultError;
import com.lanvedor.accountlinking.ipc.api.models.ResponseCode;

public class WaAccountsCenterService extends Service {
    private final WaAccountsCenterServiceInterface$Stub binder = new WaAccountsCenterServiceInterface$Stub() {
        @Override
        public String executeOperation(String operationJson) {
            ErrorSubCode subCode;
            try {
                OperationJson.JSON.decodeFromString(Operation.Companion.serializer(), operationJson);
                subCode = ErrorSubCode.NO_LINKED_ACCOUNT;
            } catch (IllegalArgumentException e) {
                // kotlinx-serialization's exceptions are IllegalArgumentExceptions.
                subCode = ErrorSubCode.BAD_PAYLOAD;
            }
            return new OperationResultError(ResponseCode.ERROR, subCode).serialize();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
