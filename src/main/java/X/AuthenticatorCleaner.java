package X;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;

/**
 * Run when one of the app's services is destroyed: while no one is logged in, accounts of the
 * app's own account type (its package name) left in the system's account list are removed, so
 * the account authenticator does not offer a stale login.
 */
public final class AuthenticatorCleaner {
    private AuthenticatorCleaner() {
    }

    public static void cleanUp(Service service) {
        if (AppState.instance.session.getUserId() != null) {
            return;
        }
        AccountManager accountManager = AccountManager.get(service);
        for (Account account : accountManager.getAccountsByType(service.getPackageName())) {
            accountManager.removeAccountExplicitly(account);
        }
    }
}
