/*
 * Supplies single-sign-on accounts to the base repository, using a provider lookup built from a
 * static table and a test path that can replace real accounts with tokens passed as an end-to-end
 * test argument. The constructor groups the table's entries by key into sets and hands that map to
 * the lookup, which later opens content provider clients. getSsoAccounts checks for injected test
 * tokens first. When they yield at least one usable account, it returns those in a read-only list;
 * otherwise it delegates to the base class.
 */
package com.facebook.lite.common;

import internal.ProviderLookup;
import internal.ProviderKey;
import X.ConfigProvider;
import internal.AppType;
import internal.ProviderType;
import internal.SsoRepositoryParams;
import internal.SsoRepositoryBase;
import internal.AccountIdResolver;
import internal.AccountNameResolver;
import internal.AccountCreator;
import internal.SsoProviderTable;
import internal.SsoProviderEntry;
import internal.AccountState;
import internal.SsoAccount;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.facebook.endtoend.EndToEnd;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiteSsoProviderRepository extends SsoRepositoryBase {
    public final Set providerSet = new HashSet();
    public final Map providerMap = new HashMap();
    public final ProviderLookup providerLookup;

    /**
     * Passes new resolver and creator instances to the base class, then builds the key-to-values
     * map. When a key repeats, its value joins that key's existing set, so duplicate values for
     * one key collapse into one.
     */
    public LiteSsoProviderRepository(SsoRepositoryParams ssoRepositoryParams) {
        super(ssoRepositoryParams, new AccountIdResolver(0), new AccountNameResolver(0), new AccountCreator(0));
        ConfigProvider.getBoolean(4086, false);
        // Groups the provider table entries by their key.
        AbstractMap map = new HashMap();
        for (SsoProviderEntry entry : SsoProviderTable.entries) {
            ProviderKey key = entry.key;
            if (!map.containsKey(key)) {
                map.put(key, new HashSet());
            }
            ((Set) map.get(key)).add(entry.value);
        }
        this.providerLookup = new ProviderLookup(map);
    }

    /**
     * Parses the test argument as a JSON array of objects and turns each usable object into an
     * active account; the set holds the provider types the caller asked for. A missing argument
     * gives an empty list. Any parse or missing-field error, such as an object with a type but no
     * access_token, abandons the whole batch. It is logged and an empty list comes back, never a
     * partial one.
     */
    public static ArrayList injectE2ECredentials(Set set) {
        String tokens = EndToEnd.getTestArgument("xapp.e2e.tokens", false, false);
        if (tokens == null) {
            return new ArrayList();
        }
        try {
            JSONArray jSONArray = new JSONArray(tokens);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String lowerCase;
                // The type field wins over app_source, and an object with neither is skipped. The
                // value is lowercased with the root locale, so matching does not depend on the
                // device language.
                if (jSONObject.has("type")) {
                    lowerCase = jSONObject.getString("type").toLowerCase(Locale.ROOT);
                } else if (jSONObject.has("app_source")) {
                    lowerCase = jSONObject.getString("app_source").toLowerCase(Locale.ROOT);
                } else {
                    continue;
                }
                String string = jSONObject.getString("access_token");
                AppType appType = null;
                String str = null;
                // Only accounts whose app has a matching provider in the set are injected.
                if ("instagram".equals(lowerCase)) {
                    for (ProviderType providerType : (Set<ProviderType>) set) {
                        if (providerType == ProviderType.INSTAGRAM || providerType == ProviderType.INSTAGRAM_WITH_LITE_PROVIDER) {
                            appType = AppType.INSTAGRAM;
                            str = "INSTAGRAM";
                            break;
                        }
                    }
                } else if ("facebook".equals(lowerCase)) {
                    for (ProviderType providerType : (Set<ProviderType>) set) {
                        if (providerType == ProviderType.FACEBOOK || providerType == ProviderType.FACEBOOK_DEBUG || providerType == ProviderType.FACEBOOK_WITH_V2_PROVIDER || providerType == ProviderType.FACEBOOK_DEBUG_WITH_V2_PROVIDER) {
                            appType = AppType.FACEBOOK;
                            str = "FACEBOOK";
                            break;
                        }
                    }
                } else if ("messenger".equals(lowerCase)) {
                    for (ProviderType providerType : (Set<ProviderType>) set) {
                        if (providerType == ProviderType.MESSENGER) {
                            appType = AppType.MESSENGER;
                            str = "MESSENGER";
                            break;
                        }
                    }
                }
                // An unrecognised app name, or a recognised one with no matching provider type in
                // the set, leaves both values null, and the object is dropped.
                if (appType != null && str != null) {
                    // Without user_id, a name is built from the lowercased app name, the current
                    // time in milliseconds and the array index. For example, index 2 at time 1000
                    // gives name_e2e_user_1000_2, so entries parsed in one batch get distinct ids.
                    String userId = jSONObject.has("user_id") ? jSONObject.getString("user_id") : lowerCase + "_e2e_user_" + System.currentTimeMillis() + "_" + i;
                    arrayList.add(new SsoAccount(userId, string, str, null, appType, AccountState.ACTIVE_ACCOUNT));
                }
            }
            arrayList.size();
            return arrayList;
        } catch (Exception e) {
            Log.e("com.facebook.lite.common.LiteSsoProviderRepository", "=== E2E INJECTION === injectE2ECredentials: Failed to parse xapp.e2e.tokens: " + e.getMessage(), e);
            return new ArrayList();
        }
    }

    @Override // internal.SsoRepositoryBase
    public final ContentProviderClient acquireProviderClient(Context context, Uri uri) {
        return this.providerLookup.acquireClient(context, uri);
    }

    @Override // internal.SsoRepositoryBase
    public final List getSsoAccounts(Context context, String str, String str2, List list) {
        if (EndToEnd.isRunningEndToEndTest() && EndToEnd.getTestArgument("xapp.e2e.tokens", false, false) != null) {
            ArrayList injected = injectE2ECredentials(new HashSet(list));
            if (!injected.isEmpty()) {
                injected.size();
                // The injected accounts are wrapped read-only, so callers cannot add to or remove
                // from them.
                return Collections.unmodifiableList(injected);
            }
        }
        return super.getSsoAccounts(context, str, str2, list);
    }
}
