/*
 * Keeps a remote configuration on disk and in memory. fetch throttles calls by a stored timestamp
 * and runs fetchSync on a worker thread. fetchSync downloads into a temporary file from up to
 * three URLs in turn, keeps the first download that parses into a valid MPKBean, and renames it
 * over the config file when its timestamp is newer. activateConfig later loads that file into
 * memory through the subclass's updateMPKBean, and registered listeners hear each result. Version
 * code, version name and country code are static, so every instance shares them.
 */
package zoo.mpk.rc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import zoo.mpk.log.MpkLogger;
import zoo.mpk.storage.MpkSettings;
import zoo.mpk.taskHelper.MpkTaskHelper;
import zoo.mpk.utils.MPKInject;

public abstract class BaseMPKey {
    private static final String TAG = "BaseMPKey";
    public MPKInject mMpkInject;
    public Context mContext;
    /**
     * Filled by the first constructor whose package lookup gives a nonzero code; a result of 0
     * leaves it to be looked up again by the next constructor.
     */
    public static int sVersionCode = 0;
    /**
     * Looked up only while empty; a failed package lookup stores "unknown", which then sticks.
     */
    public static String mVersionName = "";
    /**
     * Overwritten by every constructor with the default locale's country, which can be an empty
     * string.
     */
    public static String mCountryCode = "";

    public String mClientId = "";
    public String mFlags = "";
    /**
     * The copy-on-write list lets the notify loops run while listeners add or remove themselves;
     * addCallBack keeps null and duplicate entries out of it.
     */
    private final List<ConfigListener> mCallBackList = new CopyOnWriteArrayList<>();

    /**
     * 两次拉取的最短时间间隔，默认是 4 小时
     */
    private long mFetchInterval = 4 * 60 * 60;
    public String mConfigUrlOrigin;
    public String mConfigUrl1;
    public String mConfigUrl2;

    public BaseMPKey(Context context, String clientId, MPKInject mpkInject) {
        // Keeps the application context rather than the one passed in, so the instance does not
        // hold on to a shorter-lived component.
        this.mContext = context.getApplicationContext();
        this.mClientId = clientId;
        if (mpkInject != null && this.mMpkInject == null) {
            this.mMpkInject = mpkInject;
        }
        if (sVersionCode == 0) {
            sVersionCode = getVersionCode(context);
        }
        if (TextUtils.isEmpty(mVersionName)) {
            mVersionName = getVersionName(context);
        }
        mCountryCode = Locale.getDefault().getCountry();
    }

    public abstract void activeConfig();

    public abstract void sync();

    public abstract void updateMPKBean(MPKBean mpkBean);

    /**
     * ======================================================
     * fetch
     * <p>
     * ======================================================
     */

    /**
     * 拉取配置
     * fetch 函数是异步，下载完毕后会进行回调，可以在回调中获取配置
     */
    public void fetch(String clientId, String fileName, String tmpFileName, MPKBean mpkBean, String configUrl, String tmpConfigUrl, String originUrl, String fetchTimeKey) {
        // lastFetchTS defaults to 0, so the first fetch always passes the interval check.
        MpkSettings settings = new MpkSettings(mContext);
        long lastFetchTS = settings.getLong(fetchTimeKey, 0);
        MpkLogger.d(TAG, "fetch:mFetchInterval==" + mFetchInterval);
        // The interval is in seconds and the timestamp in milliseconds: the default 14,400 s
        // becomes 14,400,000 ms. The timestamp is written only after a successful download, so
        // failed attempts do not delay the next try.
        if (System.currentTimeMillis() - lastFetchTS < mFetchInterval * 1000L) {
            // 当前时间距离上一次成功拉取的时间如果小于拉取间隔，说明还比较新，不发起网络请求，直接结束，此时依然使用老的数据
            return;
        }
        // Listeners are therefore called on this worker thread, not on the caller's thread.
        MpkTaskHelper.runThread(new Runnable() {
            @Override
            public void run() {
                fetchSync(tmpFileName, clientId, configUrl, tmpConfigUrl, originUrl, settings, fetchTimeKey, mpkBean, fileName);
            }
        });
    }

    /**
     * 同步拉取配置，依次尝试三个地址，成功后更新配置
     */
    public void fetchSync(String tmpConfigFile, String clientId, String configUrl, String tmpConfigUrl, String originUrl, MpkSettings settings, String lastFetchTs, MPKBean mpkBean, String configFile) {
        File tmpFile = new File(mContext.getFilesDir(), tmpConfigFile);
        // Removing any leftover temp file makes download start writing at offset 0 instead of
        // mixing in old bytes.
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        MpkLogger.d(TAG, "fetch:tmpFile==" + tmpFile.getAbsolutePath());
        // URLs are tried in the order configUrl, tmpConfigUrl, originUrl. An empty URL fails at
        // once, and each failed attempt deletes the temp file before the next one.
        boolean download = downloadValidation(clientId, tmpFile.getAbsolutePath(), configUrl);
        if (!download) {
            download = downloadValidation(clientId, tmpFile.getAbsolutePath(), tmpConfigUrl);
        }

        if (!download) {
            download = downloadValidation(clientId, tmpFile.getAbsolutePath(), originUrl);
        }

        if (download) {
            // 记录当前拉取时间
            settings.setLong(lastFetchTs, System.currentTimeMillis());
            try {
                String content = file2String(tmpFile.getAbsolutePath());
                MPKBean tmpBean = new MPKBean(clientId, content, sVersionCode, mVersionName, mMpkInject.getGaID(), mCountryCode);
                if (needUpdate(mpkBean, tmpBean)) {
                    File file = new File(mContext.getFilesDir(), configFile);
                    if (file.exists()) {
                        // The old file is deleted first because renameTo's behaviour with an
                        // existing target depends on the platform. The rename result is only
                        // logged; memory is updated either way.
                        file.delete();
                    }
                    boolean reNameSuccess = tmpFile.renameTo(file);
                    MpkLogger.d(TAG, "fetch: tmpFileName:" + tmpConfigFile + " reNameSuccess:" + reNameSuccess);
                    // 更新进程内配置
                    updateMPKBean(tmpBean);
                }
                // Success is reported with the config file name whether or not the downloaded
                // config replaced the current one.
                notifyFetch(true, configFile);
            } catch (Exception e) {
                notifyFetch(false, e.getMessage());
            }
        } else {
            notifyFetch(false, configFile + " download failed");
        }
    }

    /**
     * Reads while the reader reports ready and appends each line without its terminator, so a file
     * with lines "a" and "b" yields "ab".
     */
    private String file2String(String path) throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader fileReader = new BufferedReader(new FileReader(path));
        while (fileReader.ready()) {
            stringBuffer.append(fileReader.readLine());
        }
        fileReader.close();
        return stringBuffer.toString();
    }


    /**
     * 16,384 bytes per read.
     */
    private static final int DOWNLOAD_BUFFER_SIZE = 16 * 1024;

    /**
     * 下载网络文件，10s连接超时
     *
     * @param destFilePath 下载后的文件路径
     * @param url          文件的网络地址
     * @return 下载成功返回true，下载失败返回false
     */
    private boolean download(String destFilePath, String url) {
        // An empty path or URL returns false without opening a connection.
        if (TextUtils.isEmpty(destFilePath) || TextUtils.isEmpty(url)) {
            return false;
        }
        MpkLogger.w(TAG, "download ==============================");

        HttpURLConnection urlConnection = null;
        BufferedInputStream inputStream = null;
        RandomAccessFile raf = null;
        try {
            File destFile = new File(destFilePath);
            // Write offset: an existing 10-byte file gives 9, so writing starts over its last
            // byte; an empty or missing file gives 0.
            long range = destFile.length() > 0 ? destFile.length() - 1 : destFile.length();
            MpkLogger.w(TAG, "download fileUrl:" + url + " range:" + range);

            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("GET");
            // Only connecting is limited to 10,000 ms.
            urlConnection.setConnectTimeout(10 * 1000);
            int code = urlConnection.getResponseCode();
            MpkLogger.w(TAG, "download fileUrl:" + url + " code:" + code);
            MpkLogger.d(TAG, "download fileUrl:" + url + " contentLength:" + urlConnection.getContentLength());
            // Any 2xx status counts as success and its body is written from the offset.
            if (code >= 200 && code < 300) {
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                // 以 rwd 模式打开目标文件
                raf = new RandomAccessFile(destFile, "rwd");
                // 通过seek设置偏移量
                raf.seek(range);
                // 创建byte数组，用作输入流的缓存
                byte[] bytes = new byte[DOWNLOAD_BUFFER_SIZE];
                int hasRead;
                // 循环读取文件并写入
                while ((hasRead = inputStream.read(bytes)) != -1) {
                    raf.write(bytes, 0, hasRead);
                }
                MpkLogger.d(TAG, "download fileUrl:" + url + " download ============== finish");
                return true;
            } else if (code == 416) {
                // 请求范围无效，删除本地文件
                destFile.delete();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream and file are closed before disconnecting; failures while closing are only
            // printed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Returns true only when the download succeeds and its text builds a valid MPKBean. A parse
     * exception counts as invalid, and every failure deletes the temp file so the next URL starts
     * clean.
     */
    private boolean downloadValidation(String clientId, String tmpPath, String fileUrl) {
        File tmpFile = new File(tmpPath);
        boolean download = download(tmpFile.getAbsolutePath(), fileUrl);
        if (download) {
            // 校验是否有效
            boolean valid = false;
            try {
                String content = file2String(tmpFile.getAbsolutePath());
                MPKBean mpkBean = new MPKBean(clientId, content, sVersionCode, mVersionName, mMpkInject.getGaID(), mCountryCode);
                valid = mpkBean.isValid();
            } catch (Exception e) {
            }
            if (!valid && tmpFile.exists()) {
                tmpFile.delete();
            }
            return valid;
        } else {
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            return false;
        }
    }

    private boolean needUpdate(MPKBean oldBean, MPKBean newBean) {
        // Strictly newer only: old ts 100 and new ts 100 gives false, so nothing is replaced. An
        // invalid old bean reports ts 0, so any valid new bean with ts above 0 replaces it.
        boolean needUpdate = newBean.isValid() && newBean.getTs() > oldBean.getTs();
        MpkLogger.d(TAG, "needUpdate =" + needUpdate);
        return needUpdate;
    }

    /**
     * 激活参数，将最新拉取的参数生效
     */
    public void activateConfig(String clientId, String configFile, MPKBean mpkBean) {
        // Works only from the file that fetchSync last renamed into place; no network access
        // happens here.
        File file = new File(mContext.getFilesDir(), configFile);
        if (!file.exists()) {
            notifyActivateComplete(false, configFile + " config file not exist");
            return;
        }
        try {
            String content = file2String(file.getAbsolutePath());
            MpkLogger.d(TAG, "activateConfig:" + configFile + " content===" + content);
            MPKBean tmpBean = new MPKBean(clientId, content, sVersionCode, mVersionName, mMpkInject.getGaID(), mCountryCode);
            // Same rule as fetch; activation is still reported as a success when the stored file
            // is not newer.
            if (needUpdate(mpkBean, tmpBean)) {
                updateMPKBean(tmpBean);
            }
            notifyActivateComplete(true, configFile + " config file activateConfig success");
        } catch (Exception e) {
            notifyActivateComplete(false, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * ======================================================
     * get
     * <p>
     * ======================================================
     */


    public abstract String getValue(String key);

    /**
     * Only null falls back to the default; an empty string is returned as is, unlike in the typed
     * getters below.
     */
    public String getString(String key, String defaultValue) {
        String value = getValue(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Null or empty gives the default. parseBoolean returns true only for "true" in any case, so
     * "yes" or "1" give false, not the default.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        boolean value = defaultValue;
        String tmpValue = getValue(key);
        if (TextUtils.isEmpty(tmpValue)) {
            return defaultValue;
        }
        try {
            value = Boolean.parseBoolean(tmpValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * "12" gives 12, while "1.5", "abc" or a number beyond int range fails to parse and leaves the
     * default.
     */
    public int getInt(String key, int defaultValue) {
        int value = defaultValue;
        String tmpValue = getValue(key);
        if (TextUtils.isEmpty(tmpValue)) {
            return defaultValue;
        }
        try {
            value = Integer.parseInt(tmpValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Same rules as getInt, with the long range.
     */
    public long getLong(String key, long defaultValue) {
        long value = defaultValue;
        String tmpValue = getValue(key);
        if (TextUtils.isEmpty(tmpValue)) {
            return defaultValue;
        }
        try {
            value = Long.parseLong(tmpValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns 0 when the package lookup fails, and the constructor then retries on the next
     * instance.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName;

        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "unknown";
        }

        return versionName;
    }

    /**
     * Declared final so every subclass starts up by calling its own activeConfig.
     */
    public final void init() {
        activeConfig();
    }

    /**
     * 设置最短拉取间隔，单位是秒
     */
    public void setFetchInterval(long interval) {
        // Seconds, multiplied by 1000 in fetch. For example, 60 blocks network requests for 60,000
        // ms after a success, and 0 lets every call through.
        this.mFetchInterval = interval;
    }

    /**
     * 添加消息通知
     */
    public void addCallBack(ConfigListener listener) {
        // Null and already-registered listeners are ignored, so each listener is called once per
        // event.
        if (listener != null && !mCallBackList.contains(listener)) {
            mCallBackList.add(listener);
        }
    }

    /**
     * 删除消息通知
     */
    public void removeCallBack(ConfigListener listener) {
        // Removing a listener that is not registered leaves the list unchanged.
        mCallBackList.remove(listener);
    }

    /**
     * 拉取配置数据通知
     *
     * @param isSuccess 是否成功
     * @param message   消息
     */
    private void notifyFetch(final boolean isSuccess, final String message) {
        // Listeners may add or remove callbacks from inside this loop. The loop iterates over a
        // snapshot, so such changes apply from the next notification.
        if (mCallBackList.size() > 0) {
            for (ConfigListener listener : mCallBackList) {
                if (listener != null) {
                    listener.onFetchResult(isSuccess, message);
                }
            }
        }
    }

    /**
     * 使拉取的参数生效
     *
     * @param isSuccess 是否成功
     * @param message   消息
     */
    private void notifyActivateComplete(final boolean isSuccess, final String message) {
        // Same snapshot iteration as notifyFetch; listeners run on whatever thread called
        // activateConfig.
        if (mCallBackList.size() > 0) {
            for (ConfigListener listener : mCallBackList) {
                if (listener != null) {
                    listener.onActivateComplete(isSuccess, message);
                }
            }
        }
    }
}
