/*
 * Starts an APK download when its dialog button is clicked. It gives NewHomePage a fresh
 * spinner-style progress dialog, then passes the captured URL to downloadApk.
 */
package com.alrivia.pzh;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class HomeDownloadClickListener implements DialogInterface.OnClickListener {
    private final String url;
    final NewHomePage page;

    HomeDownloadClickListener(NewHomePage page, String url) {
        this.page = page;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This is assigned before downloadApk runs, since HomeDismissRunnable later cancels
        // whatever page.progressDialog holds.
        page.progressDialog = new ProgressDialog(page);
        page.progressDialog.setTitle("正在下载");
        page.progressDialog.setMessage("请稍后...");
        page.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        page.downloadApk(url);
    }
}
