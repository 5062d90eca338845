/*
 * Checks a remotely configured target version against the installed app, downloads the target APK
 * into app-specific external storage, and reports progress and outcomes to registered callbacks.
 * checkUpdate decides in order: already current, already downloaded, or start a background
 * download. The download thread tries up to three configured URLs, resumes partial files with HTTP
 * Range requests, and keeps a file only if its version and signing certificates pass checks.
 * Settings keys link runs across calls, and the download body holds the class lock, so only one
 * download body runs at a time.
 */
package zoo.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zoo.log.Logger;
import zoo.stats.StatsUtils;
import zoo.storage.CmRemoteCfg;
import zoo.storage.ObjectStore;
import zoo.storage.Settings;
import zoo.taskHelper.TaskHelper;

public class UpdateManager {

    @IntDef({FORCE_UPDATE, SUGGEST_UPDATE, LATEST_VERSION_NOW, LATEST_FORCE_UPDATE_VERSION_DOWNLOADED, LATEST_SUGGEST_UPDATE_VERSION_DOWNLOADED})
    public @interface CheckUpdateState {
    }

    public static final int FORCE_UPDATE = 1;
    public static final int SUGGEST_UPDATE = 2;
    public static final int LATEST_VERSION_NOW = 3;
    public static final int LATEST_FORCE_UPDATE_VERSION_DOWNLOADED = 5;
    public static final int LATEST_SUGGEST_UPDATE_VERSION_DOWNLOADED = 6;
    private static final String TAG = "UpdateManager";
    private static final int MSG_TYPE_CALLBACK = 101;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile UpdateManager mInstance;
    /**
     * Set and cleared by the download thread; runDownload reads it before queuing a task, so a
     * call that sees it set starts nothing.
     */
    private static boolean isDownloading = false;
    private static boolean result = false;
    /**
     * Copy-on-write list: the notify loops iterate a snapshot, so a callback may add or remove
     * listeners during a notification without a ConcurrentModificationException.
     */
    private final List<UpdateCallback> callBackList = new CopyOnWriteArrayList<>();

    public static UpdateManager getInstance() {
        if (mInstance == null) {
            synchronized (UpdateManager.class) {
                if (mInstance == null) {
                    mInstance = new UpdateManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Duplicates are skipped, so each listener receives each event once.
     */
    public void addCallBack(@NonNull UpdateCallback callBack) {
        if (callBack != null && !callBackList.contains(callBack)) {
            callBackList.add(callBack);
        }
    }

    public void removeCallBack(UpdateCallback callBack) {
        callBackList.remove(callBack);
    }

    /**
     * Allows three attempts in total when the remote target version is still 0.
     */
    public void checkUpdate() {
        checkUpdate(3);
    }

    private void checkUpdate(int tryTimes) {
        if (tryTimes <= 0)
            return;
        Logger.d(TAG, "checkUpdate retry = " + tryTimes);
        // A leftover APK counts only if it is signed like the installed app; otherwise its version
        // is treated as 0, so it cannot satisfy checkDownloadVersion and a fresh download follows.
        int apkVersion = hasSameSignature(getApkPath()) ? UpdateUtils.getApkFileVersionCode(getApkPath(), ObjectStore.getContext(), 0) : 0;
        int updateApkVersion = getLatestVersion();

        // A target of 0 means the remote config has no update_new_version; the config is resynced
        // and the check repeated with one fewer attempt, so three empty reads end the check with
        // no callback.
        if (updateApkVersion == 0) {
            CmRemoteCfg.sync(); // in case of the cfg missed.
            checkUpdate(tryTimes - 1);
            return;
        }
        // Returns true only when the running version is already at or above the target; otherwise
        // listeners have been told FORCE_UPDATE or SUGGEST_UPDATE and the flow continues.
        if (checkNewVersion(updateApkVersion)) {
            return;
        }

        // A file already on disk that meets the target ends the flow with onDownloadFinish instead
        // of downloading again.
        if (checkDownloadVersion(apkVersion, updateApkVersion)) {
            return;
        }
        runDownload(updateApkVersion);
    }

    /**
     * Public query with no callbacks: true only when the running version is below both the target
     * and the force threshold. Example: running 10, target 15, force 12 gives true; force 9 gives
     * false.
     */
    public boolean needForceUpdate() {
        Logger.w(TAG, "needForceUpdate ========= ");
        int runningApkVersion = getVersionCode();
        Logger.w(TAG, "runningApkVersion = " + runningApkVersion);
        int latestUpdateApkVersion = getLatestVersion();
        if (runningApkVersion >= latestUpdateApkVersion) {
            // do nothing if current version is already latest.
            return false;
        }
        int forceUpdateApkVersion = getForceVersion();
        Logger.w(TAG, "forceUpdateApkVersion = " + forceUpdateApkVersion);
        if (runningApkVersion < forceUpdateApkVersion) {
            return true;
        }
        return false;
    }

    private boolean checkNewVersion(int latestUpdateApkVersion) {
        Logger.w(TAG, "checkNewVersion ========= ");
        int runningApkVersion = getVersionCode();
        Logger.w(TAG, "runningApkVersion = " + runningApkVersion);

        Logger.w(TAG, "latestUpdateApkVersion = " + latestUpdateApkVersion);
        // Example: running 15 and target 15 reports LATEST_VERSION_NOW and stops checkUpdate.
        if (runningApkVersion >= latestUpdateApkVersion) {
            // do nothing if current version is already latest.
            notifyHasNewVersion(LATEST_VERSION_NOW);
            return true;
        }

        int forceUpdateApkVersion = getForceVersion();
        Logger.w(TAG, "forceUpdateApkVersion = " + forceUpdateApkVersion);
        // The force test comes first, so a version below both thresholds gets FORCE_UPDATE rather
        // than SUGGEST_UPDATE; past the first test the running version is already below the
        // target, and every path from here returns false.
        if (runningApkVersion < forceUpdateApkVersion) {
            notifyHasNewVersion(FORCE_UPDATE);
            return false;
        }

        Logger.w(TAG, "latestUpdateApkVersion = " + latestUpdateApkVersion);

        if (runningApkVersion < latestUpdateApkVersion) {
            notifyHasNewVersion(SUGGEST_UPDATE);
            return false;
        }
        return false;
    }

    /**
     * Reports a usable file through onDownloadFinish with FORCE_UPDATE or SUGGEST_UPDATE; called
     * before any download and again by the download thread after a successful fetch.
     */
    private boolean checkDownloadVersion(int apkVersion, int latestUpdateApkVersion) {
        Logger.w(TAG, "checkDownloadVersion ========= ");
        boolean hasUpdate = false;
        int forceUpdateApkVersion = getForceVersion();
        Logger.w(TAG, "forceUpdateApkVersion = " + forceUpdateApkVersion);
        Logger.w(TAG, "downloadedApkVersion = " + apkVersion);
        // Example: running 10, force 12, target 15, downloaded 13 gives FORCE_UPDATE although the
        // file is older than the target; with force 0 the same file matches neither branch and
        // returns false.
        if (getVersionCode() < forceUpdateApkVersion && apkVersion >= forceUpdateApkVersion) {
            // apk已经下载完毕，且为强制更新版本
            notifyDownloadFinish(FORCE_UPDATE);
            hasUpdate = true;
        } else if ((apkVersion >= latestUpdateApkVersion)) {
            // apk已经下载完毕，且为最新版本
            hasUpdate = true;
            notifyDownloadFinish(SUGGEST_UPDATE);
        }
        return hasUpdate;
    }

    private void notifyHasNewVersion(@CheckUpdateState int state) {
        if (callBackList != null && callBackList.size() > 0) {
            for (UpdateCallback item : callBackList) {
                if (item != null)
                    item.onHasNewVersion(state);
            }
        }
    }

    private void runDownload(int latestUpdateApkVersion) {
        if (isDownloading)
            return;

        TaskHelper.runThread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (UpdateManager.class) {
                        isDownloading = true;
                        StatsUtils.stats("Update_Download_Begin");
                        // After a successful fetch the file is read again and checkDownloadVersion
                        // fires onDownloadFinish; a failed fetch sends no finish callback, only
                        // the stats event.
                        result = tryDownload();
                        if (result) {
                            int apkVersion = UpdateUtils.getApkFileVersionCode(getApkPath(), ObjectStore.getContext(), 0);
                            checkDownloadVersion(apkVersion, latestUpdateApkVersion);
                        }

                        HashMap<String, String> info = new HashMap<String, String>();
                        Settings settings = new Settings(ObjectStore.getContext());
                        // TotalTime is measured from UpdateDownload_Start, which tryDownload
                        // writes only when the target version changes, so a resumed download
                        // counts time since the first attempt at that version.
                        info.put("TotalTime", String.valueOf(System.currentTimeMillis() - settings.getLong("UpdateDownload_Start", 0l)));
                        info.put("result", String.valueOf(result));
                        StatsUtils.stats("Update_Download_End", info);

                        isDownloading = false;
                    }
                } catch (Exception e) {
                    // Any exception clears the flag so a later checkUpdate can start again; the
                    // end stats event is not sent in this case.
                    result = false;
                    isDownloading = false;
                }
            }
        });
    }

    private void notifyDownloadFinish(@CheckUpdateState int state) {
        if (callBackList != null && callBackList.size() > 0) {
            for (UpdateCallback item : callBackList) {
                if (item != null)
                    item.onDownloadFinish(state);
            }
        }
    }

    private void notifyDownloading(float progress) {
        if (callBackList != null && callBackList.size() > 0) {
            for (UpdateCallback item : callBackList) {
                if (item != null)
                    item.onDownloading(progress);
            }
        }
    }

    /**
     * A change of target version discards the earlier partial or complete file and restarts
     * timing; the same version keeps the file so download() can resume it. Each URL is tried only
     * if the previous one failed; the first two must reach the target version, the last only needs
     * a readable APK.
     */
    private boolean tryDownload() {
        boolean ret = false;
        Logger.w(TAG, "tryDownload ==============================");
        Settings settings = new Settings(ObjectStore.getContext());
        int lastDownloadApkVersion = settings.getInt("last_download_version", 0);
        int apkVersion = getLatestVersion();

        if (apkVersion != lastDownloadApkVersion) {
            // delete the obsolete apk.
            File obsoleteFile = new File(getApkPath());
            if (obsoleteFile.exists())
                obsoleteFile.delete();
            settings.setInt("last_download_version", apkVersion);
            settings.setLong("UpdateDownload_Start", System.currentTimeMillis());
        }
        ret = downloadValidation(getApkUrl1(), true);
        if (!ret)
            ret = downloadValidation(getApkUrl2(), true);
        if (!ret)
            ret = downloadValidation(getApkUrlOri(), false);
        return ret;
    }

    private void statsDownload(String url, String status) {
        HashMap<String, String> info = new HashMap<String, String>();
        info.put("url", url);
        info.put("status", status);
        StatsUtils.stats("Download_Status", info);
    }

    private boolean downloadValidation(String url, boolean needCheckVersion) {
        if (TextUtils.isEmpty(url))
            return false;
        // Up to ten attempts per URL. A downloaded file that fails the version or signature test
        // is deleted and ends this URL at once without retrying.
        final int MAX_TRY_TIMES = 10;
        for (int index = 0; index < MAX_TRY_TIMES; index++) {
            statsDownload(url, "start");
            Pair<Boolean, Integer> result = download(url);
            statsDownload(url, result.first ? "succ" : "fail");
            Logger.d(TAG, "downloadValidation:url:" + url + "  pair:" + result.toString());
            if (result.first) {
                int apkVersion = UpdateUtils.getApkFileVersionCode(getApkPath(), ObjectStore.getContext(), 0);
                // With needCheckVersion the file must be at least the target version; otherwise
                // any APK whose version reads as nonzero passes. The signature check runs only
                // when the version test passed.
                boolean isInvalid = needCheckVersion ? (apkVersion < getLatestVersion()) : (apkVersion == 0);
                if (!isInvalid && !hasSameSignature(getApkPath()))
                    isInvalid = true;
                if (isInvalid) {
                    File f = new File(getApkPath());
                    if (f.exists())
                        f.delete();
                    return false;
                }
                return true;
            } else {
                try {
                    // Back-off grows linearly: no wait after the first failure, 2 s after the
                    // second, up to 18 s after the tenth.
                    Thread.sleep(index * 2 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A 2xx failure (the stream broke mid-transfer) or a code below 200 such as -1
                // retries, as does 3xx; a status of 400 or above gives up on this URL, including
                // the 400 download() returns when the length is unknown.
                if (result.second >= HttpURLConnection.HTTP_OK && result.second < HttpURLConnection.HTTP_MULT_CHOICE) {

                } else if (result.second >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns whether the transfer reached the end of the stream, paired with the HTTP status, or
     * -1 when none was read. Resumes by asking for bytes from one before the current file end, so
     * the last saved byte is fetched and rewritten.
     */
    private Pair<Boolean, Integer> download(String address) {
        Logger.w(TAG, "download ==============================");
        int responseCode = -1;
        long startIndex = 0;
        long fileTotalLength = 0;
        File file = new File(getApkPath());
        if (file.length() > 0) {
            startIndex = file.length() - 1;
        }
        HttpURLConnection urlConnection = null;

        BufferedInputStream inputStream = null;
        RandomAccessFile randomAccessFile = null;

        try {
            URL url = new URL(address);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(10 * 1000);
            // Example: a 400-byte partial file gives startIndex 399 and "Range: bytes=399-".
            urlConnection.setRequestProperty("Range", "bytes=" + startIndex + "-");
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setUseCaches(false);
            urlConnection.setInstanceFollowRedirects(true);
            Logger.w(TAG, "download.address:" + address);

            responseCode = urlConnection.getResponseCode();
            Logger.w(TAG, "download.code:" + responseCode);
            Logger.w(TAG, "download.range:" + startIndex);

            long contentLength = urlConnection.getContentLength();
            // An unknown length stops the attempt with 400, so downloadValidation moves to the
            // next URL instead of retrying.
            if (contentLength == -1) {
                return new Pair<>(false, 400);
            }

            Logger.d(TAG, "contentLength1 = " + contentLength);

            Settings settings = new Settings(ObjectStore.getContext());
            // On resume the server's length covers only the remaining bytes, so the full length
            // saved on the first attempt is used for progress. Example: full size 1000 stored
            // earlier, 400 bytes on disk, range from 399 returns 601 bytes; writing them moves
            // startIndex to 1000 and progress to 100.
            if (file.length() > 0) {
                fileTotalLength = settings.getLong("file_total_length", contentLength);
            } else {
                fileTotalLength = contentLength;
                settings.setLong("file_total_length", fileTotalLength);
            }

            Logger.d(TAG, "contentLength2 = " + fileTotalLength);

            if (responseCode >= 200 && responseCode < 300) {
                InputStream in = urlConnection.getInputStream();
                inputStream = new BufferedInputStream(in);
                if (responseCode != HttpURLConnection.HTTP_PARTIAL && startIndex > 0) {
                    // The server sent the whole file, so the write starts again from byte 0.
                    startIndex = 0;
                    file.delete();
                }
            } else {
                // 416 means the server cannot satisfy the requested range; deleting the file makes
                // the next attempt request from byte 0.
                if (responseCode == 416) {
                    file.delete();
                    // the partial file was dropped; no status is reported so the caller retries
                    return new Pair<>(false, -1);
                }
                return new Pair<>(false, responseCode);
            }

            // "rwd" writes each block's content synchronously to storage, so bytes already written
            // stay on disk for the next resume if the run is interrupted.
            randomAccessFile = new RandomAccessFile(file, "rwd");
            randomAccessFile.seek(startIndex);

            byte[] buffer = new byte[1024 * 16];
            int len;

            while (true) {
                if ((len = inputStream.read(buffer)) == -1) {
                    break;
                }
                startIndex += len;
                randomAccessFile.write(buffer, 0, len);
                // Progress is a percentage of the full length; listeners are called once per read
                // of up to 16 KB, on the download thread.
                float progress = startIndex * 100f / fileTotalLength;
                notifyDownloading(progress);
            }
            Logger.d(TAG, "download ============== finish");
            // Success means the stream ended without error; downloadValidation then judges the
            // file by its version and signature.
            return new Pair<>(true, responseCode);

        } catch (Exception e) {
            e.printStackTrace();
            return new Pair<>(false, responseCode);
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }


    /**
     * The file name comes from remote config, so changing apk_name changes where partial and
     * finished downloads are looked for.
     */
    public String getApkPath() {
        String apkName = CmRemoteCfg.getString("apk_name", "Lite.apk");
        return new File(ObjectStore.getContext().getExternalFilesDir(null), apkName).getAbsolutePath();
    }

    private String getApkUrl1() {
        return CmRemoteCfg.getString("update_apk_url_1", "");
    }

    private String getApkUrl2() {
        return CmRemoteCfg.getString("update_apk_url_2", "");
    }

    private String getApkUrlOri() {
        return CmRemoteCfg.getString("update_apk_url_ori", "");
    }

    /**
     * 0 means the key is absent; checkUpdate treats that as missing config.
     */
    private int getLatestVersion() {
        int version = CmRemoteCfg.getInt("update_new_version", 0);
        Logger.w(TAG, "getLatestVersion ： " + version);
        return version;
    }

    private int getForceVersion() {
        return CmRemoteCfg.getInt("force_update_new_version", 0);
    }

    /**
     * Compares the archive's signing certificates with the installed app's as sets, so order does
     * not matter; a missing file, unreadable archive, empty signature list or any exception gives
     * false.
     */
    private boolean hasSameSignature(String apkPath) {
        try {
            if (!new File(apkPath).exists())
                return false;
            PackageManager pm = ObjectStore.getContext().getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(ObjectStore.getContext().getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null || archive.signatures == null || installed.signatures == null
                    || archive.signatures.length == 0 || installed.signatures.length == 0)
                return false;
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            Logger.w(TAG, "signature check failed: " + e);
            return false;
        }
    }

    /**
     * Returns 0 if the package lookup fails, which makes any positive target look newer.
     */
    private int getVersionCode() {
        String pkName = ObjectStore.getContext().getPackageName();
        PackageManager pm = ObjectStore.getContext().getPackageManager();
        int versionCode = 0;
        try {
            versionCode = pm.getPackageInfo(pkName, 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Callbacks run on whichever thread notifies: checkUpdate's caller for onHasNewVersion and the
     * pre-download onDownloadFinish, the download thread for onDownloading and the post-download
     * onDownloadFinish.
     */
    public interface UpdateCallback {

        void onHasNewVersion(@CheckUpdateState int state);

        void onDownloadFinish(@CheckUpdateState int state);

        void onDownloading(float percent);
    }

}
