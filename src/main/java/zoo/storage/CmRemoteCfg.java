/*
 * Wraps a CmMPKey remote-config client in static methods: init builds the client, registers a
 * listener and starts it, and the typed getters read values through it, logging each key and
 * result. After a successful activation, setSpByRemote takes the JSON under remote_sp and writes
 * its entries into the app's SharedPreferences files, once per sp_version and only for a matching
 * app version. ObjectStore must hold a Context before init, and init must run before any getter,
 * sync or setSpByRemote, since they all use the static mpKey.
 */
package zoo.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import zoo.constant.Constant;
import zoo.log.Logger;
import zoo.mpk.rc.ConfigListener;
import zoo.mpk.utils.MPKInject;
import zoo.rc.CmMPKey;
import zoo.utils.Utils;
import zoo.utils.StringBuilders;

public class CmRemoteCfg {
    private static CmMPKey mpKey;
    public static String TAG = "CmRemoteCfg";
    public static final String KEY_SHOW_START_UPDATE_DIALOG = "show_start_update_dlg";
    public static final String KEY_UPDATE_NEW_VERSION = "update_new_version";
    public static final String KEY_FORCE_UPDATE_NEW_VERSION = "force_update_new_version";
    public static final String KEY_UPDATE_BUTTON_CONTENT = "update_cta_title";
    public static final String KEY_UPDATE_DIALOG_TITLE = "update_dlg_title";
    public static final String KEY_UPDATE_DIALOG_CONTENT = "update_dlg_desc";
    public static final String KEY_REMOTE_URL_1 = "update_apk_url_1";
    public static final String KEY_REMOTE_URL_2 = "update_apk_url_2";
    public static final String KEY_REMOTE_URL_ORI = "update_apk_url_ori";
    public static final String KEY_APK_NAME = "apk_name";
    public static final String defaultApkName = "Lite.apk";
    public static final String defaultApkUrl = "";
    public static void init() {
        Context context = ObjectStore.getContext();
        // Hands Utils.getGaid() to the client through getGaID.
        MPKInject mpkInject = new MPKInject() {
            @Override
            public String getGaID() {
                return Utils.getGaid();
            }
        };
        String str = Constant.CLIENT_ID_CM;
        CmRemoteCfg.mpKey = new CmMPKey(context, str, mpkInject);
        CmRemoteCfg.mpKey.setFetchInterval(28800L);
        CmRemoteCfg.mpKey.addCallBack(new ConfigListener() {
            // Only a successful activation copies remote_sp into SharedPreferences; failed
            // activations and all fetch results are just logged.
            @Override
            public void onActivateComplete(boolean z, String str) {
                Logger.d(CmRemoteCfg.TAG, "onActivateComplete: success:" + z + "   msg:" + str);
                if (z) {
                    CmRemoteCfg.setSpByRemote(ObjectStore.getContext());
                }
            }

            @Override
            public void onFetchResult(boolean z, String str) {
                Logger.d(CmRemoteCfg.TAG, "onFetchResult: success:" + z + "   msg:" + str);
            }
        });
        CmRemoteCfg.mpKey.init();
    }

    public static String getString(String str, String str2) {
        String string = CmRemoteCfg.mpKey.getString(str, str2);
        Logger.d(TAG, "getString: key: " + str + "  value:" + string);
        return string;
    }

    public static boolean getBoolean(String str, boolean z) {
        boolean z2 = CmRemoteCfg.mpKey.getBoolean(str, z);
        Logger.d(TAG, "getBoolean: key: " + str + "  value:" + z2);
        return z2;
    }

    public static int getInt(String str, int i) {
        int i2 = CmRemoteCfg.mpKey.getInt(str, i);
        Logger.d(TAG, "getInt: key: " + str + "  value:" + i2);
        return i2;
    }

    public static long getLong(String str, long j) {
        long j2 = CmRemoteCfg.mpKey.getLong(str, j);
        Logger.d(TAG, "getLong: key: " + str + "  value:" + j2);
        return j2;
    }

    /**
     * Expected shape: app_version, sp_version and an sp_settings array of objects mapping a file
     * name to an array of single-key objects. Example: with version code 120, stored sp_version 2
     * and {"app_version":120,"sp_version":3,"sp_settings":[{"prefs":[{"on":true},{"rate":0.5}]}]},
     * it stores sp_version 3, then writes boolean on=true and float rate=0.5 into the file named
     * prefs.
     */
    public static void setSpByRemote(Context context) {
        try {
            final String string = getString("remote_sp", "");
            if (TextUtils.isEmpty(string) || string.equals("{}")) {
                return;
            }
            JSONObject jSONObject = new JSONObject(string);
            // getInt and getJSONArray throw when a key is missing, landing in the catch below.
            int i = jSONObject.getInt("app_version");
            if (Utils.getVersionCode(context) != i) {
                return;
            }
            int i2 = jSONObject.getInt("sp_version");
            // Settings keeps sp_version as a string in its default file and reads 0 when absent,
            // so a first payload needs sp_version of at least 1; equal or lower versions are
            // skipped.
            if (new Settings(context).getInt("sp_version") >= i2) {
                return;
            }
            // The new version is saved before any entry is written, so if parsing fails midway
            // this payload is not applied again and entries written before the failure remain.
            new Settings(context).setInt("sp_version", i2);
            JSONArray jSONArray = jSONObject.getJSONArray("sp_settings");
            for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                Iterator<String> keys = jSONObject2.keys();
                // Only the first key the iterator yields is used; it names the SharedPreferences
                // file, opened in mode 0, private.
                if (keys.hasNext()) {
                    String next = keys.next();
                    JSONArray jSONArray2 = jSONObject2.getJSONArray(next);
                    SharedPreferences sharedPreferences = context.getSharedPreferences(next, 0);
                    for (int i4 = 0; i4 < jSONArray2.length(); i4++) {
                        JSONObject jSONObject3 = jSONArray2.getJSONObject(i4);
                        Iterator<String> keys2 = jSONObject3.keys();
                        if (keys2.hasNext()) {
                            // Each entry gets its own editor and apply, so entries are saved one
                            // by one rather than as one batch.
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            String next2 = keys2.next();
                            Object obj = jSONObject3.get(next2);
                            if (obj instanceof Boolean) {
                                edit.putBoolean(next2, ((Boolean) obj).booleanValue());
                            } else if (obj instanceof Integer) {
                                edit.putInt(next2, ((Integer) obj).intValue());
                            } else if (obj instanceof Long) {
                                edit.putLong(next2, ((Long) obj).longValue());
                            } else if (obj instanceof Double) {
                                edit.putFloat(next2, Float.parseFloat(obj.toString()));
                            } else {
                                edit.putString(next2, obj.toString());
                            }
                            edit.apply();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(TAG, StringBuilders.startingWith("setSpByRemote:error,").append(e.toString()).toString());
        }
    }

    public static void sync() {
        CmRemoteCfg.mpKey.sync();
    }
}
