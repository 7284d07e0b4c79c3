/*
 * Background thread that fetches the URL with an HTTP GET and streams the body into
 * SettingActivity.apkFileName under the external storage root. After that it calls
 * activity.installApk. Any exception is printed, and the activity's progress dialog is then
 * cancelled on the UI thread through SettingDismissRunnable, because this thread must not touch
 * views.
 */
package com.alrivia.pzh;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class SettingDownloadThread extends Thread {
    final SettingActivity activity;
    private final String url;

    SettingDownloadThread(SettingActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet request = new HttpGet(url);
        try {
            HttpResponse response = httpClient.execute(request);
            InputStream inputStream = response.getEntity().getContent();
            File file = null;
            byte[] temp = new byte[1024];
            FileOutputStream fos = null;
            if (inputStream != null) {
                file = new File(Environment.getExternalStorageDirectory(), activity.apkFileName);
                fos = new FileOutputStream(file);
                // Copies in 1 KB chunks until read returns -1, writing only count bytes of each
                // chunk; a final read of 300 bytes writes 300.
                while (true) {
                    int count = inputStream.read(temp);
                    if (count == -1) {
                        break;
                    }
                    fos.write(temp, 0, count);
                }
            }
            // A null stream leaves fos null, so flush throws NullPointerException and control
            // moves to the catch block.
            fos.flush();
            if (fos != null) {
                fos.close();
            }
            // installApk runs on this background thread, not on the UI thread.
            activity.installApk();
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new SettingDismissRunnable(activity));
        }
    }
}
