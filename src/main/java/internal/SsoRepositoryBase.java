package internal;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the accounts logged in to the family's other apps by reading their single sign-on
 * content providers. Each row is one account: "user_id", "access_token" and "name"; rows without
 * a user id or token are skipped.
 */
public abstract class SsoRepositoryBase {
    private static final String TAG = "SsoRepositoryBase";
    public final SsoRepositoryParams params;
    public final AccountIdResolver idResolver;
    public final AccountNameResolver nameResolver;
    public final AccountCreator accountCreator;

    public SsoRepositoryBase(SsoRepositoryParams params, AccountIdResolver idResolver, AccountNameResolver nameResolver, AccountCreator accountCreator) {
        this.params = params;
        this.idResolver = idResolver;
        this.nameResolver = nameResolver;
        this.accountCreator = accountCreator;
    }

    /** The client for the provider at uri, or null when it may not or cannot be read. */
    public abstract ContentProviderClient acquireProviderClient(Context context, Uri uri);

    /**
     * The accounts of the given provider types (ProviderType), asked for on behalf of appId from
     * the given surface.
     */
    public List getSsoAccounts(Context context, String appId, String surface, List providerTypes) {
        List<SsoAccount> accounts = new ArrayList<>();
        for (Object item : providerTypes) {
            ProviderType type = (ProviderType) item;
            Uri base = params.providerUris.get(type);
            if (base == null) {
                continue;
            }
            Uri uri = base.buildUpon().appendQueryParameter("app_id", appId).appendQueryParameter("surface", surface).build();
            ContentProviderClient client = acquireProviderClient(context, uri);
            if (client == null) {
                continue;
            }
            try (Cursor rows = client.query(uri, null, null, null, null)) {
                while (rows != null && rows.moveToNext()) {
                    int tokenColumn = rows.getColumnIndex("access_token");
                    String userId = idResolver.resolve(rows);
                    String token = tokenColumn < 0 ? null : rows.getString(tokenColumn);
                    if (userId != null && token != null) {
                        accounts.add(accountCreator.create(userId, token, nameResolver.resolve(rows), type));
                    }
                }
            } catch (RemoteException | RuntimeException e) {
                Log.w(TAG, "Could not read the accounts of " + type, e);
            } finally {
                release(client);
            }
        }
        return accounts;
    }

    @SuppressWarnings("deprecation")
    private static void release(ContentProviderClient client) {
        if (Build.VERSION.SDK_INT >= 24) {
            client.close();
        } else {
            client.release();
        }
    }
}
