package zoo.rc;

import android.content.Context;

import zoo.constant.Constant;
import zoo.log.Logger;
import zoo.mpk.rc.BaseMPKey;
import zoo.mpk.rc.MPKBean;
import zoo.mpk.utils.MPKInject;
import zoo.storage.Settings;

/**
 * The app's remote config client. Values come from the last fetched config file; a value kept
 * under the same key in the app's {@link Settings} overrides it, so a developer or a test can
 * point for example the update check ("update_apk_url_1", "update_new_version") at another
 * server. When the native config library can't be loaded, fetching and activating are skipped
 * and only the Settings values are seen.
 */
public class CmMPKey extends BaseMPKey {
    private static final String TAG = "CmMPKey";
    private static final String CONFIG_FILE = "cm_mpk_config";
    private static final String TMP_CONFIG_FILE = "cm_mpk_config.tmp";
    private static final String FETCH_TIME_KEY = "cm_mpk_last_fetch_ts";

    private volatile MPKBean mMpkBean;

    public CmMPKey(Context context, String clientId, MPKInject mpkInject) {
        super(context, clientId, mpkInject);
        mConfigUrl1 = Constant.CM_CONFIG_URL_1;
        mConfigUrl2 = Constant.CM_CONFIG_URL_2;
        mConfigUrlOrigin = Constant.CM_CONFIG_URL_ORIGIN;
    }

    @Override
    public void activeConfig() {
        MPKBean bean = currentBean();
        if (bean != null) {
            activateConfig(mClientId, CONFIG_FILE, bean);
        }
    }

    @Override
    public void sync() {
        MPKBean bean = currentBean();
        if (bean != null) {
            fetch(mClientId, CONFIG_FILE, TMP_CONFIG_FILE, bean, mConfigUrl1, mConfigUrl2, mConfigUrlOrigin, FETCH_TIME_KEY);
        }
    }

    @Override
    public void updateMPKBean(MPKBean mpkBean) {
        mMpkBean = mpkBean;
    }

    @Override
    public String getValue(String key) {
        String local = new Settings(mContext).get(key, null);
        if (local != null) {
            return local;
        }
        MPKBean bean = mMpkBean;
        return bean == null ? null : bean.getValue(key);
    }

    /**
     * Before any config is loaded the current bean is built from empty content: it is invalid,
     * so any valid fetched config replaces it. Null when the native library is missing.
     */
    private MPKBean currentBean() {
        if (mMpkBean == null) {
            try {
                mMpkBean = new MPKBean(mClientId, "", sVersionCode, mVersionName, mMpkInject.getGaID(), mCountryCode);
            } catch (LinkageError e) {
                Logger.w(TAG, "remote config library unavailable: " + e);
                return null;
            }
        }
        return mMpkBean;
    }
}
