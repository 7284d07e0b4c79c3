/*
 * Cancels SettingActivity's progress dialog; SettingDownloadThread posts it to the UI thread when
 * a download fails.
 */
package com.alrivia.pzh;

final class SettingDismissRunnable implements Runnable {
    final SettingActivity activity;

    SettingDismissRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressDialog.cancel();
    }
}
