/*
 * Tests the account authenticator service under Robolectric. Binding it must yield the platform
 * authenticator binder, whose add-account call returns an intent aimed at the app's own launch
 * activity. Destroying the service must remove accounts of the app's own type, but only when the
 * reloaded session holds no user. Each test builds the service from the same authenticator bind
 * intent.
 */
package com.facebook.lite.access.accountmanager;

import static org.junit.Assert.assertEquals;

import X.AppSession;
import X.AppState;
import X.LitePrefs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The account authenticator service that the system's account manager binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountAuthenticatorServiceTest {
    /**
     * Robolectric's application; its package name is also the account type the service works with.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bind intent with the action the system account manager uses to find authenticators.
     */
    private final Intent bindIntent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT);

    @Test
    public void bindsTheAuthenticatorThatOpensTheAppToAddAnAccount() throws Exception {
        ServiceController<AccountAuthenticatorService> controller = Robolectric.buildService(AccountAuthenticatorService.class, bindIntent).create();
        // The descriptor check proves onBind hands back the authenticator's binder and not some
        // other interface.
        IBinder binder = controller.get().onBind(bindIntent);
        assertEquals("android.accounts.IAccountAuthenticator", binder.getInterfaceDescriptor());

        // Every other argument is null, so only the account type can shape the login intent
        // checked below.
        Bundle added = controller.get().authenticator.addAccount(null, app.getPackageName(), null, null, null);
        Intent login = added.getParcelable(AccountManager.KEY_INTENT, Intent.class);
        // The returned intent must point at the same component the package manager would launch
        // for this app.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), login.getComponent());
    }

    @Test
    public void destroyRemovesTheAppsAccountsOnlyWhileNoOneIsLoggedIn() {
        AccountManager accounts = AccountManager.get(app);
        // Same name under two types, so the test can show only the app's own type is touched.
        Account own = new Account("ana", app.getPackageName());
        Account other = new Account("ana", "other.type");
        accounts.addAccountExplicitly(own, null, null);
        accounts.addAccountExplicitly(other, null, null);

        // The session reads the user id when load is called, so the reload is needed before each
        // destroy; a non-zero id keeps the own account.
        LitePrefs.putLong(AppSession.USER_ID_KEY, 42L);
        AppState.instance.session.load();
        Robolectric.buildService(AccountAuthenticatorService.class, bindIntent).create().destroy();
        assertEquals(1, accounts.getAccountsByType(app.getPackageName()).length);

        // Zero counts as no user: destroy now removes the own-type account and leaves the other
        // type's account alone.
        LitePrefs.putLong(AppSession.USER_ID_KEY, 0L);
        AppState.instance.session.load();
        Robolectric.buildService(AccountAuthenticatorService.class, bindIntent).create().destroy();
        assertEquals(0, accounts.getAccountsByType(app.getPackageName()).length);
        assertEquals(1, accounts.getAccountsByType("other.type").length);
    }
}
