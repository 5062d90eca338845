package com.facebook.push.fbns.ipc;

import android.os.IInterface;

/**
 * The push service's binder interface. Transaction 1 takes an FbnsAIDLRequest and answers an
 * FbnsAIDLResult; transaction 2 takes a request and answers nothing.
 */
public interface IFbnsAIDLService extends IInterface {
}
