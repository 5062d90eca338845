/*
 * Collects storage usage figures and the user's category choices into intent extras, then reports
 * them from a background service as a form-encoded HTTPS POST. startStorageExposure packs the
 * extras and starts the service; handleIntent adds current free space, sends the request, logs any
 * failure and then ends the whole process.
 */
package com.facebook.lite.service;

import common.ApplicationHolder;
import common.BaseIntentService;
import common.Logger;
import common.ServiceConstants;
import common.ServiceStarter;
import common.StorageBreakdown;
import common.StorageStats;
import common.UserAgentProvider;

import shared.StorageCategory;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class ManageStorageExposureService extends BaseIntentService {
    private static final String TAG = "ManageStorageExposureService";

    @Override
    public final void handleIntent(Intent intent) {
        // The broadcast goes out before any parsing or network work, so listeners get it even if
        // the report later fails.
        sendBroadcast(new Intent().setAction("com.facebook.lite.MANAGE.STORAGE.EXPOSURE.SERVICE"));
        String stringExtra = intent.getStringExtra("url");
        try {
            // A missing or malformed url makes this constructor throw, which skips straight to the
            // catch and then to the exit.
            URL url = new URL(stringExtra);
            // Free space is measured on the user data partition, reported in bytes.
            long availableBytes = StorageStats.instance.availableBytes(Environment.getDataDirectory().getAbsolutePath());
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("available", Long.toString(availableBytes));
            // Any extra that is absent stays null here, and URLEncoder.encode then throws
            // NullPointerException, so the request is never sent.
            hashMap.put("other", intent.getStringExtra("other"));
            hashMap.put("photo", intent.getStringExtra("photo"));
            hashMap.put("video", intent.getStringExtra("video"));
            hashMap.put("action", intent.getStringExtra("action"));
            hashMap.put("accounts_checked", intent.getStringExtra("accounts_checked"));
            hashMap.put("other_checked", intent.getStringExtra("other_checked"));
            hashMap.put("photo_checked", intent.getStringExtra("photo_checked"));
            hashMap.put("video_checked", intent.getStringExtra("video_checked"));
            // A plain http url yields a connection that is not HttpsURLConnection, so this cast
            // throws ClassCastException and only gets logged.
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setDoOutput(true);
            httpsURLConnection.setRequestProperty("User-Agent", UserAgentProvider.get());
            OutputStream outputStream = httpsURLConnection.getOutputStream();
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            // Form-encoded body: key=value pairs joined by '&'
            StringBuilder sb = new StringBuilder();
            // True only for the first entry, so '&' goes between pairs and never before the first
            // one.
            boolean z = true;
            // HashMap iteration order is unspecified, so the field order in the body can vary; for
            // entries a=1 and b=2 the body is "a=1&b=2" or "b=2&a=1".
            for (Map.Entry entry : hashMap.entrySet()) {
                if (!z) {
                    sb.append("&");
                }
                sb.append(URLEncoder.encode((String) entry.getKey(), "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                z = false;
            }
            bufferedWriter.write(sb.toString());
            bufferedWriter.flush();
            bufferedWriter.close();
            outputStream.close();
            httpsURLConnection.connect();
            // Reading the response code makes the request complete; the code itself is ignored, so
            // server errors are not logged.
            httpsURLConnection.getResponseCode();
        } catch (Exception e) {
            Logger.error(TAG, e, "Failed to connect to: %s", stringExtra);
        } finally {
            // The process is terminated once the report has been attempted
            System.exit(0);
        }
    }

    /**
     * The flags map as photo=bool2, video=bool3, other=bool4; a null Boolean becomes the string
     * "null" through String.valueOf.
     */
    public static void startStorageExposure(String str, StorageBreakdown storageBreakdown, String str2, Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4) {
        Application applicationContext = ApplicationHolder.get();
        Intent intent = new Intent(applicationContext, ManageStorageExposureService.class);
        intent.putExtra("url", str);
        // Each category size is sent as a decimal string; 1048576 bytes becomes "1048576".
        intent.putExtra("other", Long.toString(StorageBreakdown.sizeOf(storageBreakdown, StorageCategory.OTHER)));
        intent.putExtra("photo", Long.toString(StorageBreakdown.sizeOf(storageBreakdown, StorageCategory.IMAGES)));
        intent.putExtra("video", Long.toString(StorageBreakdown.sizeOf(storageBreakdown, StorageCategory.VIDEO)));
        intent.putExtra("action", str2);
        intent.putExtra("accounts_checked", String.valueOf(bool));
        intent.putExtra("other_checked", String.valueOf(bool4));
        intent.putExtra("photo_checked", String.valueOf(bool2));
        intent.putExtra("video_checked", String.valueOf(bool3));
        // Scheduling uses the shared job id, so this intent is queued under the same id as other
        // work started with that constant.
        ServiceStarter.start(applicationContext, ManageStorageExposureService.class, ServiceConstants.JOB_ID, intent);
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        super.onStartCommand(intent, i, i2);
        // START_NOT_STICKY
        return 2;
    }
}
