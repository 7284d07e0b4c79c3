/*
 * Starts an APK download when its dialog button is clicked. It gives SettingActivity a fresh
 * spinner-style progress dialog, then passes the captured URL to downloadApk.
 */
package com.alrivia.pzh;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class SettingDownloadClickListener implements DialogInterface.OnClickListener {
    private final String url;
    final SettingActivity activity;

    SettingDownloadClickListener(SettingActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This is assigned before downloadApk runs, because SettingDismissRunnable later cancels
        // whatever activity.progressDialog holds.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("正在下载");
        activity.progressDialog.setMessage("请稍后...");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.downloadApk(url);
    }
}
