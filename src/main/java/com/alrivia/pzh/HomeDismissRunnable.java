/*
 * Cancels NewHomePage's progress dialog; HomeDownloadThread posts it to the UI thread after a
 * failed download.
 */
package com.alrivia.pzh;

final class HomeDismissRunnable implements Runnable {
    final NewHomePage page;

    HomeDismissRunnable(NewHomePage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.progressDialog.cancel();
    }
}
