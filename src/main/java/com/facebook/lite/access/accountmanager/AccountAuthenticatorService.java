/*
 * Service that hands the account framework the binder of an AccountAuthenticator built in
 * onCreate, and runs AuthenticatorCleaner when destroyed.
 */
package com.facebook.lite.access.accountmanager;

import X.AuthenticatorCleaner;
import X.AccountAuthenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AccountAuthenticatorService extends Service {
   public AccountAuthenticator authenticator;

   @Override
   public final IBinder onBind(Intent intent) {
      // authenticator is null until onCreate runs; the framework calls onCreate before any onBind.
      return this.authenticator.getIBinder();
   }

   @Override
   public final void onCreate() {
      this.authenticator = new AccountAuthenticator(this);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      AuthenticatorCleaner.cleanUp(this);
   }
}
